/*
 * Turns the fragment_lineups_layout resource into one object holding typed references to its
 * views, either by inflating the layout or by wrapping a tree that is already inflated. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up every required child
 * by id, wraps the header, bottom and coaches sub-layouts in their own binding objects, and hands
 * everything to the private constructor. All fields are final and set once. A missing id stops
 * binding with an exception that names it, so a caller gets either a fully populated object or
 * none.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.graphicalineups.GraphLineupsView;

public final class FragmentLineupsLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is the same object as refreshLayout, because bind fills both
   * from the one cast of rootView.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  /**
   * The three LineupsHeaderItemBinding fields (coach, first, second) share one binding type, but
   * each wraps a different view found under its own id.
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
  public final AppCompatImageView expectedInfoImg;

  @NonNull
  public final LineupsHeaderItemBinding firstHeaderTeams;

  @NonNull
  public final GraphLineupsView graphicalLineupsView;

  @NonNull
  public final LineupsBottomItemBinding lineupBottom;

  @NonNull
  public final LineupCoachAmpViewBinding lineupCoaches;

  @NonNull
  public final TabLayout lineupTabs;

  @NonNull
  public final LinearLayout lineupsContainer;

  @NonNull
  public final NestedScrollView lineupsContainerScroll;

  @NonNull
  public final ProgressBar lineupsProgress;

  @NonNull
  public final RecyclerView lineupsRv;

  @NonNull
  public final RecyclerView lineupsRvReserve;

  @NonNull
  public final AppCompatTextView lineupsTitle;

  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final LineupsHeaderItemBinding secondHeaderTeams;

  /**
   * Only bind calls this, after every argument has been checked for null. Several parameters share
   * a type (three header bindings, three AppCompatTextViews, two RecyclerViews, two
   * NestedScrollViews). The call in bind must therefore follow this order exactly, because a swap
   * would still compile and silently wire the wrong view.
   */
  private FragmentLineupsLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull LineupsHeaderItemBinding coachHeaderTeams, @NonNull AppCompatTextView emptyHeader,
      @NonNull NestedScrollView emptyLineupsContainer, @NonNull AppCompatTextView emptyMessage,
      @NonNull AppCompatImageView expectedInfoImg, @NonNull LineupsHeaderItemBinding firstHeaderTeams,
      @NonNull GraphLineupsView graphicalLineupsView, @NonNull LineupsBottomItemBinding lineupBottom,
      @NonNull LineupCoachAmpViewBinding lineupCoaches, @NonNull TabLayout lineupTabs,
      @NonNull LinearLayout lineupsContainer, @NonNull NestedScrollView lineupsContainerScroll,
      @NonNull ProgressBar lineupsProgress, @NonNull RecyclerView lineupsRv,
      @NonNull RecyclerView lineupsRvReserve, @NonNull AppCompatTextView lineupsTitle,
      @NonNull SSPullToRefreshLayout refreshLayout,
      @NonNull LineupsHeaderItemBinding secondHeaderTeams) {
    this.rootView = rootView;
    this.coachHeaderTeams = coachHeaderTeams;
    this.emptyHeader = emptyHeader;
    this.emptyLineupsContainer = emptyLineupsContainer;
    this.emptyMessage = emptyMessage;
    this.expectedInfoImg = expectedInfoImg;
    this.firstHeaderTeams = firstHeaderTeams;
    this.graphicalLineupsView = graphicalLineupsView;
    this.lineupBottom = lineupBottom;
    this.lineupCoaches = lineupCoaches;
    this.lineupTabs = lineupTabs;
    this.lineupsContainer = lineupsContainer;
    this.lineupsContainerScroll = lineupsContainerScroll;
    this.lineupsProgress = lineupsProgress;
    this.lineupsRv = lineupsRv;
    this.lineupsRvReserve = lineupsRvReserve;
    this.lineupsTitle = lineupsTitle;
    this.refreshLayout = refreshLayout;
    this.secondHeaderTeams = secondHeaderTeams;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    // This is the value ViewBinding requires, and it is the same instance as refreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLineupsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent, and bind needs that root. When a parent is given, it still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_lineups_layout, parent, false);
    // Passing attachToParent as true requires a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup fails the throw after the
    // block can name exactly that view.
    int id;
    // Lookups run in declaration order, and the first null breaks out of the block to the error
    // path, so ids after it are never searched.
    missingId: {
      id = R.id.coach_header_teams;
      View coachHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (coachHeaderTeams == null) {
        break missingId;
      }
      // Included sub-layouts are found as plain View and then wrapped by that sub-layout's own
      // binding class before being stored.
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

      id = R.id.expectedInfoImg;
      AppCompatImageView expectedInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (expectedInfoImg == null) {
        break missingId;
      }

      id = R.id.first_header_teams;
      View firstHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (firstHeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_firstHeaderTeams = LineupsHeaderItemBinding.bind(firstHeaderTeams);

      id = R.id.graphicalLineupsView;
      GraphLineupsView graphicalLineupsView = ViewBindings.findChildViewById(rootView, id);
      if (graphicalLineupsView == null) {
        break missingId;
      }

      id = R.id.lineup_bottom;
      View lineupBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineupBottom == null) {
        break missingId;
      }
      LineupsBottomItemBinding binding_lineupBottom = LineupsBottomItemBinding.bind(lineupBottom);

      id = R.id.lineup_coaches;
      View lineupCoaches = ViewBindings.findChildViewById(rootView, id);
      if (lineupCoaches == null) {
        break missingId;
      }
      LineupCoachAmpViewBinding binding_lineupCoaches = LineupCoachAmpViewBinding.bind(lineupCoaches);

      id = R.id.lineup_tabs;
      TabLayout lineupTabs = ViewBindings.findChildViewById(rootView, id);
      if (lineupTabs == null) {
        break missingId;
      }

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

      id = R.id.lineupsRv;
      RecyclerView lineupsRv = ViewBindings.findChildViewById(rootView, id);
      if (lineupsRv == null) {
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

      // refreshLayout is not looked up by id, because it is the root itself. If the root is not an
      // SSPullToRefreshLayout, this cast throws ClassCastException instead of the missing-id
      // error.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.second_header_teams;
      View secondHeaderTeams = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderTeams == null) {
        break missingId;
      }
      LineupsHeaderItemBinding binding_secondHeaderTeams = LineupsHeaderItemBinding.bind(secondHeaderTeams);

      // This is reached only when all seventeen lookups returned non-null views.
      return new FragmentLineupsLayoutBinding((SSPullToRefreshLayout) rootView,
          binding_coachHeaderTeams, emptyHeader, emptyLineupsContainer, emptyMessage,
          expectedInfoImg, binding_firstHeaderTeams, graphicalLineupsView, binding_lineupBottom,
          binding_lineupCoaches, lineupTabs, lineupsContainer, lineupsContainerScroll,
          lineupsProgress, lineupsRv, lineupsRvReserve, lineupsTitle, refreshLayout,
          binding_secondHeaderTeams);
    }
    // getResourceName returns the full package:type/entry name. For example, if only emptyHeader
    // is absent, id still equals R.id.emptyHeader and the message ends in id/emptyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
