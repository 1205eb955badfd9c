/*
 * Gives typed, final access to the forecast_event_item_layout2 resource: a ConstraintLayout root
 * and five children found by id. The inflate overloads build the tree and delegate to bind, which
 * resolves the children in declaration order. It either returns a binding holding all of them or
 * throws naming the first absent id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.forecasts.ForecastsOddsView;

public final class ForecastEventItemLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForecastsOddsView oddsBet;

  @NonNull
  public final LinearLayout oddsContainer;

  @NonNull
  public final AppCompatTextView oddsTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ForecastEventItemLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ForecastsOddsView oddsBet, @NonNull LinearLayout oddsContainer,
      @NonNull AppCompatTextView oddsTv, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.oddsBet = oddsBet;
    this.oddsContainer = oddsContainer;
    this.oddsTv = oddsTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastEventItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastEventItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root and lets the inflater apply
    // layout params; attaching, when asked, is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forecast_event_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastEventItemLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw; if oddsBet and oddsContainer resolve but
    // oddsTv does not, id holds R.id.oddsTv, that is the name reported, and statusTv and titleTv
    // are never searched.
    missingId: {
      id = R.id.oddsBet;
      ForecastsOddsView oddsBet = ViewBindings.findChildViewById(rootView, id);
      if (oddsBet == null) {
        break missingId;
      }

      id = R.id.oddsContainer;
      LinearLayout oddsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oddsContainer == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the root passed to
      // bind is not a ConstraintLayout.
      return new ForecastEventItemLayout2Binding((ConstraintLayout) rootView, oddsBet, oddsContainer,
          oddsTv, statusTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
