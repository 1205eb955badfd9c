/*
 * Binds the fragment_my_forecasts layout, whose root is a LinearLayout, to its toolbar, tab row
 * and ViewPager. Callers either inflate through inflate, which ends in bind, or pass an existing
 * tree to bind. bind checks the three ids in order and throws naming the first one missing, so a
 * returned binding always has all three set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentMyForecastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStandard rbToolbar;

  @NonNull
  public final TabLayout tabsMyForecasts;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2. The view with this id in the layout must be
   * of this class.
   */
  @NonNull
  public final ViewPager viewpagerMyForecasts;

  private FragmentMyForecastsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarStandard rbToolbar, @NonNull TabLayout tabsMyForecasts,
      @NonNull ViewPager viewpagerMyForecasts) {
    this.rootView = rootView;
    this.rbToolbar = rbToolbar;
    this.tabsMyForecasts = tabsMyForecasts;
    this.viewpagerMyForecasts = viewpagerMyForecasts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here regardless of the argument. The parent only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_forecasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyForecastsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbToolbar;
      ToolbarStandard rbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbToolbar == null) {
        break missingId;
      }

      id = R.id.tabs_my_forecasts;
      TabLayout tabsMyForecasts = ViewBindings.findChildViewById(rootView, id);
      if (tabsMyForecasts == null) {
        break missingId;
      }

      id = R.id.viewpager_my_forecasts;
      ViewPager viewpagerMyForecasts = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMyForecasts == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Binding a tree with another root type fails
      // with a ClassCastException, but only after all three lookups succeed.
      return new FragmentMyForecastsBinding((LinearLayout) rootView, rbToolbar, tabsMyForecasts,
          viewpagerMyForecasts);
    }
    // Reached only through a break. id is the first of rbToolbar, tabs_my_forecasts and
    // viewpager_my_forecasts that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
