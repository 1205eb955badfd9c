/*
 * Binds the fragment_search_in_forecasts layout: a ConstraintLayout root with an empty-result
 * container, a SearchFilterStatusesView, a RecyclerView, a SearchToolbar, a TabLayout and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind looks up all six children
 * by id, builds the holder once they are all found, and otherwise throws a NullPointerException
 * naming the first missing id. The order of lookups in bind differs from the order of the fields
 * and constructor parameters, so matching them by name matters when editing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.search.filters.SearchFilterStatusesView;
import ru.syvevo.rbforecasts.customviews.toolbar.SearchToolbar;

public final class FragmentSearchInForecastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptySearchContainer;

  @NonNull
  public final SearchFilterStatusesView filterStatuses;

  @NonNull
  public final RecyclerView forecastSearchRv;

  @NonNull
  public final SearchToolbar searchToolbar;

  @NonNull
  public final TabLayout tableTab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchInForecastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptySearchContainer,
      @NonNull SearchFilterStatusesView filterStatuses, @NonNull RecyclerView forecastSearchRv,
      @NonNull SearchToolbar searchToolbar,
      @NonNull TabLayout tableTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptySearchContainer = emptySearchContainer;
    this.filterStatuses = filterStatuses;
    this.forecastSearchRv = forecastSearchRv;
    this.searchToolbar = searchToolbar;
    this.tableTab = tableTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's top view. The parent, if any, only
    // supplies layout params until the explicit add below.
    View root = inflater.inflate(R.layout.fragment_search_in_forecasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInForecastsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run empty container, list, filter, toolbar, tabs, pager. forecastSearchRv is
      // checked before filterStatuses, so if both are missing, the error names forecastSearchRv.
      id = R.id.emptySearchContainer;
      LinearLayoutCompat emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.forecastSearchRv;
      RecyclerView forecastSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (forecastSearchRv == null) {
        break missingId;
      }

      id = R.id.filterStatuses;
      SearchFilterStatusesView filterStatuses = ViewBindings.findChildViewById(rootView, id);
      if (filterStatuses == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tableTab;
      TabLayout tableTab = ViewBindings.findChildViewById(rootView, id);
      if (tableTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, filterStatuses before forecastSearchRv, not the
      // order they were found in. The ConstraintLayout cast happens only after all six lookups
      // succeed.
      return new FragmentSearchInForecastsBinding((ConstraintLayout) rootView,
          emptySearchContainer, filterStatuses, forecastSearchRv, searchToolbar, tableTab, viewPager);
    }
    // id still holds the failed lookup's id, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
