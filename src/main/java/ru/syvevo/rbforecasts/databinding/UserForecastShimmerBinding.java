/*
 * Binds the user_forecast_shimmer layout, whose root is a CardView, to three children typed only
 * as plain View, so callers get no widget-specific methods from them. The single-argument inflate
 * delegates with no parent, and the three-argument form inflates and optionally attaches. Both end
 * in bind, which resolves the children in a fixed order and returns an immutable holder.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class UserForecastShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View coefficientTv;

  @NonNull
  public final View eventDate;

  @NonNull
  public final View eventTitle;

  private UserForecastShimmerBinding(@NonNull CardView rootView, @NonNull View coefficientTv,
      @NonNull View eventDate, @NonNull View eventTitle) {
    this.rootView = rootView;
    this.coefficientTv = coefficientTv;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserForecastShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserForecastShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here. The parent, if any, only supplies layout parameters,
    // and attachment happens in the next step.
    View root = inflater.inflate(R.layout.user_forecast_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserForecastShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id. A failure at eventDate, for example, breaks out with
    // id still equal to R.id.eventDate, so the message names that view rather than an earlier one.
    missingId: {
      id = R.id.coefficientTv;
      View coefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (coefficientTv == null) {
        break missingId;
      }

      id = R.id.eventDate;
      View eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      View eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new UserForecastShimmerBinding((CardView) rootView, coefficientTv, eventDate,
          eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
