/*
 * Gives the statistics tab layout typed fields; the layout's root is itself an
 * SSPullToRefreshLayout. Three fields are nested bindings for the basketball, football and hockey
 * sections, each built by passing the section's found view to that layout binding's own bind
 * method. inflate builds R.layout.fragment_statistics_tab and calls bind, which checks the ids in
 * order and throws for the first one it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentStatisticsTabBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, since both fields are filled from the one root view.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final BasketballStatisticLayoutBinding basketballTab;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FootballStatisticLayoutBinding footballTab;

  /**
   * Found by R.id.hokeyTab and wrapped in a HockeyStatisticLayoutBinding, so the hockey section's
   * child views are reached through this field.
   */
  @NonNull
  public final HockeyStatisticLayoutBinding hokeyTab;

  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout statisticsShimmer;

  private FragmentStatisticsTabBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull BasketballStatisticLayoutBinding basketballTab, @NonNull FrameLayout container,
      @NonNull FootballStatisticLayoutBinding footballTab,
      @NonNull HockeyStatisticLayoutBinding hokeyTab,
      @NonNull SSPullToRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout statisticsShimmer) {
    this.rootView = rootView;
    this.basketballTab = basketballTab;
    this.container = container;
    this.footballTab = footballTab;
    this.hokeyTab = hokeyTab;
    this.refreshLayout = refreshLayout;
    this.statisticsShimmer = statisticsShimmer;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statistics_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basketballTab;
      // Looked up as a plain View and bound at once, so each nested binding is complete before the
      // next id is tried.
      View basketballTab = ViewBindings.findChildViewById(rootView, id);
      if (basketballTab == null) {
        break missingId;
      }
      BasketballStatisticLayoutBinding binding_basketballTab = BasketballStatisticLayoutBinding.bind(basketballTab);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footballTab;
      View footballTab = ViewBindings.findChildViewById(rootView, id);
      if (footballTab == null) {
        break missingId;
      }
      FootballStatisticLayoutBinding binding_footballTab = FootballStatisticLayoutBinding.bind(footballTab);

      id = R.id.hokeyTab;
      View hokeyTab = ViewBindings.findChildViewById(rootView, id);
      if (hokeyTab == null) {
        break missingId;
      }
      HockeyStatisticLayoutBinding binding_hokeyTab = HockeyStatisticLayoutBinding.bind(hokeyTab);

      // The root view itself is the refresh layout
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      // The refresh-layout step above assigns no id and does no lookup. If the root is not an
      // SSPullToRefreshLayout, that cast throws ClassCastException before this lookup runs; if it
      // is, this is the next possible missing id.
      id = R.id.statistics_shimmer;
      ShimmerFrameLayout statisticsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsShimmer == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and refreshLayout refer to the same view,
      // and getRoot() returns the refresh layout.
      return new FragmentStatisticsTabBinding((SSPullToRefreshLayout) rootView, binding_basketballTab,
          container, binding_footballTab, binding_hokeyTab, refreshLayout, statisticsShimmer);
    }
    // Example: if the footballTab view is absent, id still equals R.id.footballTab and the message
    // ends in id/footballTab; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
