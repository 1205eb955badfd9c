/*
 * Gives typed, final access to the eleven views of the forecast_event_express_layout resource: its
 * ConstraintLayout root and ten children found by id. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks each child up in a fixed order and throws naming the first
 * one absent; otherwise it casts the root and calls the private constructor. A binding therefore
 * holds non-null views from one inflated tree, and getRoot hands that tree back for placing in a
 * screen or list.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.forecasts.ForecastsOddsView;

/**
 * The constructor is private, so bind is the only way to get an instance, and the final fields tie
 * a binding to one tree; a newly inflated layout needs a new binding.
 */
public final class ForecastEventExpressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout contestSingleView;

  @NonNull
  public final RecyclerView contests;

  @NonNull
  public final LinearLayout eventsRv;

  @NonNull
  public final ImageView expressLogo;

  @NonNull
  public final ForecastsOddsView finalBookOddsView;

  @NonNull
  public final AppCompatTextView finalOddsTitle;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView txtExpress;

  private ForecastEventExpressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout contestSingleView,
      @NonNull RecyclerView contests, @NonNull LinearLayout eventsRv, @NonNull ImageView expressLogo,
      @NonNull ForecastsOddsView finalBookOddsView, @NonNull AppCompatTextView finalOddsTitle,
      @NonNull MaterialButton playBtn, @NonNull TextView title, @NonNull AppCompatTextView txtExpress) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contestSingleView = contestSingleView;
    this.contests = contests;
    this.eventsRv = eventsRv;
    this.expressLogo = expressLogo;
    this.finalBookOddsView = finalBookOddsView;
    this.finalOddsTitle = finalOddsTitle;
    this.playBtn = playBtn;
    this.title = title;
    this.txtExpress = txtExpress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastEventExpressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached; the caller adds
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastEventExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; with false the call
    // returns the inflated root rather than the parent, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.forecast_event_express_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastEventExpressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below sees id still
    // holding the view not found; if arrow and contest_single_view resolve but contests does not,
    // the message names contests and the later ids are never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.contest_single_view;
      ConstraintLayout contestSingleView = ViewBindings.findChildViewById(rootView, id);
      if (contestSingleView == null) {
        break missingId;
      }

      id = R.id.contests;
      RecyclerView contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.eventsRv;
      LinearLayout eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      id = R.id.express_logo;
      ImageView expressLogo = ViewBindings.findChildViewById(rootView, id);
      if (expressLogo == null) {
        break missingId;
      }

      id = R.id.finalBookOddsView;
      ForecastsOddsView finalBookOddsView = ViewBindings.findChildViewById(rootView, id);
      if (finalBookOddsView == null) {
        break missingId;
      }

      id = R.id.finalOddsTitle;
      AppCompatTextView finalOddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalOddsTitle == null) {
        break missingId;
      }

      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtExpress;
      AppCompatTextView txtExpress = ViewBindings.findChildViewById(rootView, id);
      if (txtExpress == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ForecastEventExpressLayoutBinding((ConstraintLayout) rootView,
          arrow, contestSingleView, contests, eventsRv, expressLogo, finalBookOddsView, finalOddsTitle,
          playBtn, title, txtExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
