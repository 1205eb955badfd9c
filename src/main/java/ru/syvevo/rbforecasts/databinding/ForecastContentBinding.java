/*
 * Wraps forecast_content, whose root is itself a ForecastsExpandableHtmlView, so bind does no
 * child lookups: it casts the root and stores it both as rootView for getRoot and as contentView.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.ForecastsExpandableHtmlView;

public final class ForecastContentBinding implements ViewBinding {
  @NonNull
  private final ForecastsExpandableHtmlView rootView;

  @NonNull
  public final ForecastsExpandableHtmlView contentView;

  private ForecastContentBinding(@NonNull ForecastsExpandableHtmlView rootView,
      @NonNull ForecastsExpandableHtmlView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ForecastsExpandableHtmlView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the view itself, since attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.forecast_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so a null root is rejected here with
    // the message rootView despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException; contentView and rootView end up as one
    // object.
    ForecastsExpandableHtmlView contentView = (ForecastsExpandableHtmlView) rootView;

    return new ForecastContentBinding((ForecastsExpandableHtmlView) rootView, contentView);
  }
}
