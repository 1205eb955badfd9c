/*
 * Connects the forecast_banner_end_to_end_layout layout to typed fields: a ConstraintLayout root
 * and two included layouts, each held as its own binding object rather than as a raw view. Both
 * inflate overloads end in bind, which looks up banner_ete and then forecast under the root, wraps
 * each in its binding class, and throws a NullPointerException naming the first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastBannerEndToEndLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerEndToEndLayoutBinding bannerEte;

  @NonNull
  public final ForecastLayoutBinding forecast;

  private ForecastBannerEndToEndLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerEndToEndLayoutBinding bannerEte, @NonNull ForecastLayoutBinding forecast) {
    this.rootView = rootView;
    this.bannerEte = bannerEte;
    this.forecast = forecast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastBannerEndToEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastBannerEndToEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the root itself, and attaching is done separately below.
    View root = inflater.inflate(R.layout.forecast_banner_end_to_end_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastBannerEndToEndLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in id.
    missingId: {
      id = R.id.banner_ete;
      View bannerEte = ViewBindings.findChildViewById(rootView, id);
      if (bannerEte == null) {
        break missingId;
      }
      BannerEndToEndLayoutBinding binding_bannerEte = BannerEndToEndLayoutBinding.bind(bannerEte);

      id = R.id.forecast;
      View forecast = ViewBindings.findChildViewById(rootView, id);
      if (forecast == null) {
        break missingId;
      }
      ForecastLayoutBinding binding_forecast = ForecastLayoutBinding.bind(forecast);

      return new ForecastBannerEndToEndLayoutBinding((ConstraintLayout) rootView, binding_bannerEte,
          binding_forecast);
    }
    // Reached only through a break. At that point id still holds the lookup that failed, so the
    // message names that view, e.g. "ru.syvevo.rbforecasts:id/banner_ete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
