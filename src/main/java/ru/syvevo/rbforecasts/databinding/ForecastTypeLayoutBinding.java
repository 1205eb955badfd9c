/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. inflate adds the layout's children to the
 * parent and then hands the parent to bind, which looks up five required views by ID and stores
 * them in final fields. Callers then reach the icon, status container, status text, forecast text
 * and odds text through those fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastTypeLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent group, not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView forecastIcon;

  @NonNull
  public final LinearLayoutCompat forecastStatusContainer;

  @NonNull
  public final AppCompatTextView forecastStatusTv;

  @NonNull
  public final AppCompatTextView forecastText;

  @NonNull
  public final AppCompatTextView oddsTv;

  private ForecastTypeLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView forecastIcon,
      @NonNull LinearLayoutCompat forecastStatusContainer,
      @NonNull AppCompatTextView forecastStatusTv, @NonNull AppCompatTextView forecastText,
      @NonNull AppCompatTextView oddsTv) {
    this.rootView = rootView;
    this.forecastIcon = forecastIcon;
    this.forecastStatusContainer = forecastStatusContainer;
    this.forecastStatusTv = forecastStatusTv;
    this.forecastText = forecastText;
    this.oddsTv = oddsTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory here because the layout is attached to it and then bound from it; a null
    // parent fails at once, naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed before binding.
    inflater.inflate(R.layout.forecast_type_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ForecastTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing, so breaking out of this block carries the
    // first missing ID, in declaration order, to the error message below.
    missingId: {
      id = R.id.forecastIcon;
      AppCompatImageView forecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (forecastIcon == null) {
        break missingId;
      }

      id = R.id.forecastStatusContainer;
      LinearLayoutCompat forecastStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastStatusContainer == null) {
        break missingId;
      }

      id = R.id.forecastStatusTv;
      AppCompatTextView forecastStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastStatusTv == null) {
        break missingId;
      }

      id = R.id.forecastText;
      AppCompatTextView forecastText = ViewBindings.findChildViewById(rootView, id);
      if (forecastText == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      return new ForecastTypeLayoutBinding(rootView, forecastIcon, forecastStatusContainer,
          forecastStatusTv, forecastText, oddsTv);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
    // readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
