/*
 * Binds the forecast_odds_layout tree, a FrameLayout holding a bookmaker logo and an odds text.
 * inflate creates it and calls bind, which finds both children by ID and throws naming whichever
 * is missing first.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastOddsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  @NonNull
  public final AppCompatTextView oddsTv;

  private ForecastOddsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bookmakerLogo, @NonNull AppCompatTextView oddsTv) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.oddsTv = oddsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastOddsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastOddsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root is what lets bind treat it as the binding's FrameLayout;
    // parent only lends layout params here.
    View root = inflater.inflate(R.layout.forecast_odds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastOddsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the reported ID is bookmakerLogo's if both are absent, since it is checked
    // first.
    missingId: {
      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after both
      // children were found.
      return new ForecastOddsLayoutBinding((FrameLayout) rootView, bookmakerLogo, oddsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the ID's resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
