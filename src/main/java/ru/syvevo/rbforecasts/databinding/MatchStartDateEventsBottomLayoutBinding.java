/*
 * Holds the views of a second bottom-sheet layout that matches the first one except that its all
 * row has an anyTimeTv label where the other has allForecastsTv. The two inflate methods build the
 * tree from match_start_date_events_bottom_layout and hand it to bind. bind checks the eleven
 * child ids one after another, constructs the holder once every view is found, and otherwise
 * throws with the first missing id. The views are fixed for the life of the instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class MatchStartDateEventsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allForecasts;

  @NonNull
  public final CheckBox allForecastsCheck;

  @NonNull
  public final AppCompatTextView anyTimeTv;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final CheckBox todayCheck;

  @NonNull
  public final ConstraintLayout todayForecasts;

  @NonNull
  public final AppCompatTextView todayTv;

  @NonNull
  public final CheckBox tomorrowCheck;

  @NonNull
  public final ConstraintLayout tomorrowForecasts;

  @NonNull
  public final AppCompatTextView tomorrowTv;

  private MatchStartDateEventsBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allForecasts, @NonNull CheckBox allForecastsCheck,
      @NonNull AppCompatTextView anyTimeTv, @NonNull AppCompatTextView bottomHeader,
      @NonNull AppCompatTextView cancelBtn, @NonNull CheckBox todayCheck,
      @NonNull ConstraintLayout todayForecasts, @NonNull AppCompatTextView todayTv,
      @NonNull CheckBox tomorrowCheck, @NonNull ConstraintLayout tomorrowForecasts,
      @NonNull AppCompatTextView tomorrowTv) {
    this.rootView = rootView;
    this.allForecasts = allForecasts;
    this.allForecastsCheck = allForecastsCheck;
    this.anyTimeTv = anyTimeTv;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.todayCheck = todayCheck;
    this.todayForecasts = todayForecasts;
    this.todayTv = todayTv;
    this.tomorrowCheck = tomorrowCheck;
    this.tomorrowForecasts = tomorrowForecasts;
    this.tomorrowTv = tomorrowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStartDateEventsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStartDateEventsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout
    // parameters, and the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.match_start_date_events_bottom_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so callers
      // must supply both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStartDateEventsBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every failed lookup breaks out of this block to the throw, so the constructor runs only when
    // nothing is missing.
    missingId: {
      id = R.id.allForecasts;
      ConstraintLayout allForecasts = ViewBindings.findChildViewById(rootView, id);
      if (allForecasts == null) {
        break missingId;
      }

      id = R.id.allForecastsCheck;
      CheckBox allForecastsCheck = ViewBindings.findChildViewById(rootView, id);
      if (allForecastsCheck == null) {
        break missingId;
      }

      // Unlike the other binding, this slot looks up anyTimeTv; the layout must define that id or
      // binding fails at this step.
      id = R.id.anyTimeTv;
      AppCompatTextView anyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (anyTimeTv == null) {
        break missingId;
      }

      id = R.id.bottomHeader;
      AppCompatTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.todayCheck;
      CheckBox todayCheck = ViewBindings.findChildViewById(rootView, id);
      if (todayCheck == null) {
        break missingId;
      }

      id = R.id.todayForecasts;
      ConstraintLayout todayForecasts = ViewBindings.findChildViewById(rootView, id);
      if (todayForecasts == null) {
        break missingId;
      }

      id = R.id.todayTv;
      AppCompatTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.tomorrowCheck;
      CheckBox tomorrowCheck = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowCheck == null) {
        break missingId;
      }

      id = R.id.tomorrowForecasts;
      ConstraintLayout tomorrowForecasts = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowForecasts == null) {
        break missingId;
      }

      id = R.id.tomorrowTv;
      AppCompatTextView tomorrowTv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTv == null) {
        break missingId;
      }

      // All eleven children are non-null at this point; the cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException if not.
      return new MatchStartDateEventsBottomLayoutBinding((ConstraintLayout) rootView, allForecasts,
          allForecastsCheck, anyTimeTv, bottomHeader, cancelBtn, todayCheck, todayForecasts,
          todayTv, tomorrowCheck, tomorrowForecasts, tomorrowTv);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name such as package:id/todayCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
