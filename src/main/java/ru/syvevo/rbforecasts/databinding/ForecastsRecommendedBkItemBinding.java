/*
 * Binds a layout whose root is itself a RecommendedBKView, with no child lookups. Both inflate
 * overloads build the view detached, optionally add it to a parent, and hand it to bind. bind
 * casts the root and stores it twice, as rootView and as recommendedBk, so both fields refer to
 * one object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.recommendedBookmakers.RecommendedBKView;

public final class ForecastsRecommendedBkItemBinding implements ViewBinding {
  @NonNull
  private final RecommendedBKView rootView;

  @NonNull
  public final RecommendedBKView recommendedBk;

  private ForecastsRecommendedBkItemBinding(@NonNull RecommendedBKView rootView,
      @NonNull RecommendedBKView recommendedBk) {
    this.rootView = rootView;
    this.recommendedBk = recommendedBk;
  }

  @Override
  @NonNull
  public RecommendedBKView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastsRecommendedBkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastsRecommendedBkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.forecasts_recommended_bk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastsRecommendedBkItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other view type; no id lookup is needed because the bound
    // view is the root.
    RecommendedBKView recommendedBk = (RecommendedBKView) rootView;

    return new ForecastsRecommendedBkItemBinding((RecommendedBKView) rootView, recommendedBk);
  }
}
