/*
 * Wraps a layout that exposes no child views and keeps only its root. inflate attaches the layout
 * into the given parent and binds that parent as the root, so getRoot returns the caller's own
 * container.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class ForecastsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ForecastsLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.forecasts_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ForecastsLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before it is stored, so a null root
    // is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ForecastsLayoutBinding(rootView);
  }
}
