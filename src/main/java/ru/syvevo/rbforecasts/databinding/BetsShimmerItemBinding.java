/*
 * Binds the bets_shimmer_item layout, whose root is a ConstraintLayout, to eight child references.
 * The inflate methods inflate the resource and pass its root to bind. Bind looks up each child in
 * field order and returns a new instance only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class BetsShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View betTypeTv;

  /**
   * The three ConstraintLayout fields are cast when they are looked up; a view of another class
   * under these ids throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View eventInfo;

  @NonNull
  public final View eventName;

  @NonNull
  public final ConstraintLayout eventsRv;

  @NonNull
  public final View forecastNumberTv;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final View voteForecastView;

  /**
   * Private: instances come only from bind, which must pass arguments in this parameter order.
   */
  private BetsShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View betTypeTv,
      @NonNull ConstraintLayout bottomContainer, @NonNull View eventInfo, @NonNull View eventName,
      @NonNull ConstraintLayout eventsRv, @NonNull View forecastNumberTv,
      @NonNull ConstraintLayout topContainer, @NonNull View voteForecastView) {
    this.rootView = rootView;
    this.betTypeTv = betTypeTv;
    this.bottomContainer = bottomContainer;
    this.eventInfo = eventInfo;
    this.eventName = eventName;
    this.eventsRv = eventsRv;
    this.forecastNumberTv = forecastNumberTv;
    this.topContainer = topContainer;
    this.voteForecastView = voteForecastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetsShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to inflate; attaching happens through addView so that
   * bind always receives the layout's own root. Attaching with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static BetsShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bets_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetsShimmerItemBinding bind(@NonNull View rootView) {
    int id;
    // Nothing is nested here; each of the eight lookups either succeeds or breaks out, leaving id
    // set to the failing child's id.
    missingId: {
      id = R.id.betTypeTv;
      View betTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (betTypeTv == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      View eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.eventName;
      View eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventsRv;
      ConstraintLayout eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      id = R.id.forecastNumberTv;
      View forecastNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastNumberTv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.voteForecastView;
      View voteForecastView = ViewBindings.findChildViewById(rootView, id);
      if (voteForecastView == null) {
        break missingId;
      }

      return new BetsShimmerItemBinding((ConstraintLayout) rootView, betTypeTv, bottomContainer,
          eventInfo, eventName, eventsRv, forecastNumberTv, topContainer, voteForecastView);
    }
    // Reached only through a break; the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
