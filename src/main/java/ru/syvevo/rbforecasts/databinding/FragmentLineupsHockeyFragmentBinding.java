/*
 * Binds the fragment_lineups_hockey_fragment layout, a pull-to-refresh root with lineup lists,
 * headers, tabs, a progress bar, an empty-state block and a graphical lineup view, to typed
 * fields. Nine of the fields are bindings for included layouts. Each of these is found as a plain
 * View by id and then passed to that layout's own bind, so its children are resolved in turn. As
 * in the other classes, inflation goes through bind, which fills the fields in a fixed order and
 * throws at the first id it cannot find. The root object appears twice, as rootView and as
 * refreshLayout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.graphicalineups.GraphLineupsHockeyView;

public final class FragmentLineupsHockeyFragmentBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is the same object as refreshLayout.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  /**
   * Six fields share the LineupsHeaderItemBinding type: this one, the four line headers and the
   * reserve header. Each is bound from a different included view.
   */
  @NonNull
  public final LineupsHeaderItemBinding coachHeaderTeams;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final NestedScrollView emptyLineupsContainer;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final GraphLineupsHockeyView graphicalLineupsView;

  @NonNull
  public final LineupsHeaderItemBinding line1HeaderTeams;

  @NonNull
  public final RecyclerView line1Rv;

  @NonNull
  public final LineupsHeaderItemBinding line2HeaderTeams;

  @NonNull
  public final RecyclerView line2Rv;

  @NonNull
  public final LineupsHeaderItemBinding line3HeaderTeams;

  @NonNull
  public final RecyclerView line3Rv;

  @NonNull
  public final LineupsHeaderItemBinding line4HeaderTeams;

  @NonNull
  public final RecyclerView line4Rv;

  /**
   * This field, lineupCoaches and lineupTeams each use their own binding class, not the header
   * binding.
   */
  @NonNull
  public final LineupsHockeyBottomItemBinding lineupBottom;

  @NonNull
  public final LineupCoachViewBinding lineupCoaches;

  @NonNull
  public final LineupsTeamsItemBinding lineupTeams;

  @NonNull
  public final LinearLayout lineupsContainer;

  @NonNull
  public final NestedScrollView lineupsContainerScroll;

  @NonNull
  public final ProgressBar lineupsProgress;

  @NonNull
  public final RecyclerView lineupsRvReserve;

  @NonNull
  public final AppCompatTextView lineupsTitle;

  @NonNull
  public final TabLayout linkTabs;

  /**
   * Set in bind by casting the root rather than by lookup, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final LineupsHeaderItemBinding reserveHeaderTeams;

  /**
   * Receives the nested bindings already built, not their raw views, and only stores references.
   */
  private FragmentLineupsHockeyFragmentBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull LineupsHeaderItemBinding coachHeaderTeams, @NonNull AppCompatTextView emptyHeader,
      @NonNull NestedScrollView emptyLineupsContainer, @NonNull AppCompatTextView emptyMessage,
      @NonNull GraphLineupsHockeyView graphicalLineupsView,
      @NonNull LineupsHeaderItemBinding line1HeaderTeams, @NonNull RecyclerView line1Rv,
      @NonNull LineupsHeaderItemBinding line2HeaderTeams, @NonNull RecyclerView line2Rv,
      @NonNull LineupsHeaderItemBinding line3HeaderTeams, @NonNull RecyclerView line3Rv,
      @NonNull LineupsHeaderItemBinding line4HeaderTeams, @NonNull RecyclerView line4Rv,
      @NonNull LineupsHockeyBottomItemBinding lineupBottom,
      @NonNull LineupCoachViewBinding lineupCoaches, @NonNull LineupsTeamsItemBinding lineupTeams,
      @NonNull LinearLayout lineupsContainer, @NonNull NestedScrollView lineupsContainerScroll,
      @NonNull ProgressBar lineupsProgress, @NonNull RecyclerView lineupsRvReserve,
      @NonNull AppCompatTextView lineupsTitle, @NonNull TabLayout linkTabs,
      @NonNull SSPullToRefreshLayout refreshLayout,
      @NonNull LineupsHeaderItemBinding reserveHeaderTeams) {
    this.rootView = rootView;
    this.coachHeaderTeams = coachHeaderTeams;
    this.emptyHeader = emptyHeader;
    this.emptyLineupsContainer = emptyLineupsContainer;
    this.emptyMessage = emptyMessage;
    this.graphicalLineupsView = graphicalLineupsView;
    this.line1HeaderTeams = line1HeaderTeams;
    this.line1Rv = line1Rv;
    this.line2HeaderTeams = line2HeaderTeams;
    this.line2Rv = line2Rv;
    this.line3HeaderTeams = line3HeaderTeams;
    this.line3Rv = line3Rv;
    this.line4HeaderTeams = line4HeaderTeams;
    this.line4Rv = line4Rv;
    this.lineupBottom = lineupBottom;
    this.lineupCoaches = lineupCoaches;
    this.lineupTeams = lineupTeams;
    this.lineupsContainer = lineupsContainer;
    this.lineupsContainerScroll = lineupsContainerScroll;
    this.lineupsProgress = lineupsProgress;
    this.lineupsRvReserve = lineupsRvReserve;
    this.lineupsTitle = lineupsTitle;
    this.linkTabs = linkTabs;
    this.refreshLayout = refreshLayout;
    this.reserveHeaderTeams = reserveHeaderTeams;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineupsHockeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupsHockeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, so the return value is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineups_hockey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupsHockeyFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it at the missing resource. Exceptions
    // thrown by the nested bind calls are not caught here and pass straight out of this method.
    missingId: {
      id = R.id.coach_header_teams;
      // Looked up only as a View; typed access to the included layout's children comes from the
      // nested binding built next.
      View coachHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (coachHeaderTeams == null) {
        break missingId;
      }
      // Bound right after the null check, so a failure inside the nested bind happens before any
      // later id is tried.
      LineupsHeaderItemBinding binding_coachHeaderTeams = LineupsHeaderItemBinding.bind(coachHeaderTeams);

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyLineupsContainer;
      NestedScrollView emptyLineupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLineupsContainer == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.graphicalLineupsView;
      GraphLineupsHockeyView graphicalLineupsView = ViewBindings.findChildViewById(rootView, id);
      if (graphicalLineupsView == null) {
        break missingId;
      }

      // Same two-step pattern as the coach header: a View lookup with a null check, then a nested
      // bind. It repeats for each numbered header below.
      id = R.id.line1_header_teams;
      View line1HeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (line1HeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_line1HeaderTeams = LineupsHeaderItemBinding.bind(line1HeaderTeams);

      id = R.id.line1Rv;
      RecyclerView line1Rv = ViewBindings.findChildViewById(rootView, id);
      if (line1Rv == null) {
        break missingId;
      }

      id = R.id.line2_header_teams;
      View line2HeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (line2HeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_line2HeaderTeams = LineupsHeaderItemBinding.bind(line2HeaderTeams);

      id = R.id.line2Rv;
      RecyclerView line2Rv = ViewBindings.findChildViewById(rootView, id);
      if (line2Rv == null) {
        break missingId;
      }

      id = R.id.line3_header_teams;
      View line3HeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (line3HeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_line3HeaderTeams = LineupsHeaderItemBinding.bind(line3HeaderTeams);

      id = R.id.line3Rv;
      RecyclerView line3Rv = ViewBindings.findChildViewById(rootView, id);
      if (line3Rv == null) {
        break missingId;
      }

      id = R.id.line4_header_teams;
      View line4HeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (line4HeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_line4HeaderTeams = LineupsHeaderItemBinding.bind(line4HeaderTeams);

      id = R.id.line4Rv;
      RecyclerView line4Rv = ViewBindings.findChildViewById(rootView, id);
      if (line4Rv == null) {
        break missingId;
      }

      // Uses LineupsHockeyBottomItemBinding rather than the header binding; the two lookups after
      // it likewise use LineupCoachViewBinding and LineupsTeamsItemBinding.
      id = R.id.lineup_bottom;
      View lineupBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineupBottom == null) {
        break missingId;
      }
      LineupsHockeyBottomItemBinding binding_lineupBottom = LineupsHockeyBottomItemBinding.bind(lineupBottom);

      id = R.id.lineup_coaches;
      View lineupCoaches = ViewBindings.findChildViewById(rootView, id);
      if (lineupCoaches == null) {
        break missingId;
      }
      LineupCoachViewBinding binding_lineupCoaches = LineupCoachViewBinding.bind(lineupCoaches);

      id = R.id.lineup_teams;
      View lineupTeams = ViewBindings.findChildViewById(rootView, id);
      if (lineupTeams == null) {
        break missingId;
      }
      LineupsTeamsItemBinding binding_lineupTeams = LineupsTeamsItemBinding.bind(lineupTeams);

      id = R.id.lineupsContainer;
      LinearLayout lineupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupsContainer == null) {
        break missingId;
      }

      id = R.id.lineupsContainerScroll;
      NestedScrollView lineupsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (lineupsContainerScroll == null) {
        break missingId;
      }

      id = R.id.lineupsProgress;
      ProgressBar lineupsProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineupsProgress == null) {
        break missingId;
      }

      id = R.id.lineupsRvReserve;
      RecyclerView lineupsRvReserve = ViewBindings.findChildViewById(rootView, id);
      if (lineupsRvReserve == null) {
        break missingId;
      }

      id = R.id.lineupsTitle;
      AppCompatTextView lineupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupsTitle == null) {
        break missingId;
      }

      id = R.id.linkTabs;
      TabLayout linkTabs = ViewBindings.findChildViewById(rootView, id);
      if (linkTabs == null) {
        break missingId;
      }

      // No lookup happens here, and id still holds R.id.linkTabs. No break can occur before id is
      // reassigned, so that stale value is never reported.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.reserve_header_teams;
      View reserveHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (reserveHeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_reserveHeaderTeams = LineupsHeaderItemBinding.bind(reserveHeaderTeams);

      // Reached only after all 23 id lookups succeed. The cast assumes the layout's top element is
      // an SSPullToRefreshLayout, and the root is passed twice, here and as refreshLayout.
      return new FragmentLineupsHockeyFragmentBinding((SSPullToRefreshLayout) rootView,
          binding_coachHeaderTeams, emptyHeader, emptyLineupsContainer, emptyMessage,
          graphicalLineupsView, binding_line1HeaderTeams, line1Rv, binding_line2HeaderTeams, line2Rv,
          binding_line3HeaderTeams, line3Rv, binding_line4HeaderTeams, line4Rv, binding_lineupBottom,
          binding_lineupCoaches, binding_lineupTeams, lineupsContainer, lineupsContainerScroll,
          lineupsProgress, lineupsRvReserve, lineupsTitle, linkTabs, refreshLayout,
          binding_reserveHeaderTeams);
    }
    // Reached only through a break. getResourceName turns the id left by the failed step into a
    // readable name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers catching by
    // type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
