/*
 * Wraps the views of the fragment_h2h_layout resource in one object with a field per view. The
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind looks up each
 * required child by id, casts the root itself to the pull-to-refresh type, and hands everything to
 * the private constructor. After that the object only stores references, so callers read views
 * from its fields without further lookups. A layout lacking any listed id makes bind throw an
 * exception naming that id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.personalgamesstats.PersonalGamesStatsView;

public final class FragmentH2hLayoutBinding implements ViewBinding {
  /**
   * bind passes the same cast root for this and for refreshLayout, so getRoot() and refreshLayout
   * return one instance.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final NestedScrollView emptyH2hContainer;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView lastMatchesRv;

  @NonNull
  public final ShimmerFrameLayout lastMatchesRvShimmer;

  @NonNull
  public final TabLayout lastMatchesTab;

  @NonNull
  public final AppCompatTextView lastMatchesTitleTv;

  @NonNull
  public final NestedScrollView matchesContainer;

  @NonNull
  public final RecyclerView matchesRv;

  @NonNull
  public final ShimmerFrameLayout matchesRvShimmer;

  @NonNull
  public final ConstraintLayout personalGamesContainer;

  @NonNull
  public final AppCompatTextView personalGamesCountTv;

  @NonNull
  public final PersonalGamesStatsView personalGamesStatsView;

  @NonNull
  public final AppCompatTextView personalGamesTitle;

  /**
   * Not found by id: this is the root view cast to its class.
   */
  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private FragmentH2hLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull NestedScrollView emptyH2hContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull RecyclerView lastMatchesRv,
      @NonNull ShimmerFrameLayout lastMatchesRvShimmer, @NonNull TabLayout lastMatchesTab,
      @NonNull AppCompatTextView lastMatchesTitleTv, @NonNull NestedScrollView matchesContainer,
      @NonNull RecyclerView matchesRv, @NonNull ShimmerFrameLayout matchesRvShimmer,
      @NonNull ConstraintLayout personalGamesContainer,
      @NonNull AppCompatTextView personalGamesCountTv,
      @NonNull PersonalGamesStatsView personalGamesStatsView,
      @NonNull AppCompatTextView personalGamesTitle, @NonNull SSPullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyH2hContainer = emptyH2hContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.lastMatchesRv = lastMatchesRv;
    this.lastMatchesRvShimmer = lastMatchesRvShimmer;
    this.lastMatchesTab = lastMatchesTab;
    this.lastMatchesTitleTv = lastMatchesTitleTv;
    this.matchesContainer = matchesContainer;
    this.matchesRv = matchesRv;
    this.matchesRvShimmer = matchesRvShimmer;
    this.personalGamesContainer = personalGamesContainer;
    this.personalGamesCountTv = personalGamesCountTv;
    this.personalGamesStatsView = personalGamesStatsView;
    this.personalGamesTitle = personalGamesTitle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    // Typed as the pull-to-refresh layout rather than a plain View, so callers can use its API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentH2hLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH2hLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the root. The parent is still given so the root gets
    // layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_h2h_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH2hLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: a missing view breaks to the error code below it. The block ends in a return,
    // so that code runs only after a break.
    missingId: {
      id = R.id.emptyH2hContainer;
      // Searches the root's descendants and yields null when no view has this id. The target type
      // comes from the assignment, so a view of another class fails with a ClassCastException here
      // instead of taking the missing-id path.
      NestedScrollView emptyH2hContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyH2hContainer == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.lastMatchesRv;
      RecyclerView lastMatchesRv = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchesRv == null) {
        break missingId;
      }

      id = R.id.lastMatchesRvShimmer;
      ShimmerFrameLayout lastMatchesRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchesRvShimmer == null) {
        break missingId;
      }

      id = R.id.lastMatchesTab;
      TabLayout lastMatchesTab = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchesTab == null) {
        break missingId;
      }

      id = R.id.lastMatchesTitleTv;
      AppCompatTextView lastMatchesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchesTitleTv == null) {
        break missingId;
      }

      id = R.id.matchesContainer;
      NestedScrollView matchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchesContainer == null) {
        break missingId;
      }

      id = R.id.matchesRv;
      RecyclerView matchesRv = ViewBindings.findChildViewById(rootView, id);
      if (matchesRv == null) {
        break missingId;
      }

      id = R.id.matchesRvShimmer;
      ShimmerFrameLayout matchesRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (matchesRvShimmer == null) {
        break missingId;
      }

      id = R.id.personalGamesContainer;
      ConstraintLayout personalGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalGamesContainer == null) {
        break missingId;
      }

      id = R.id.personalGamesCountTv;
      AppCompatTextView personalGamesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (personalGamesCountTv == null) {
        break missingId;
      }

      id = R.id.personalGamesStatsView;
      PersonalGamesStatsView personalGamesStatsView = ViewBindings.findChildViewById(rootView, id);
      if (personalGamesStatsView == null) {
        break missingId;
      }

      id = R.id.personalGamesTitle;
      AppCompatTextView personalGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalGamesTitle == null) {
        break missingId;
      }

      // A root that is not an SSPullToRefreshLayout throws ClassCastException here, not the
      // missing-id error.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      return new FragmentH2hLayoutBinding((SSPullToRefreshLayout) rootView, emptyH2hContainer,
          emptyHeader, emptyMessage, lastMatchesRv, lastMatchesRvShimmer, lastMatchesTab,
          lastMatchesTitleTv, matchesContainer, matchesRv, matchesRvShimmer, personalGamesContainer,
          personalGamesCountTv, personalGamesStatsView, personalGamesTitle, refreshLayout);
    }
    // Turns the numeric id into its full resource name. For example, a missing emptyMessage yields
    // a name ending in "id/emptyMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing id, so only that one is reported even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
