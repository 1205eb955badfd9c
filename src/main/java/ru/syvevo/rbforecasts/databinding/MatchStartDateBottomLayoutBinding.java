/*
 * Inflates a bottom-sheet layout with all, today and tomorrow rows and holds its eleven child
 * views plus the root in final fields, so callers reach each view directly instead of searching
 * the tree again. Both inflate overloads create the view tree and pass it to bind. bind resolves
 * every id in a fixed order and either builds the holder with all views present or throws, naming
 * the first id it could not find. Fields are set once in the private constructor and never
 * reassigned.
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

public final class MatchStartDateBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allForecasts;

  @NonNull
  public final CheckBox allForecastsCheck;

  @NonNull
  public final AppCompatTextView allForecastsTv;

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

  /**
   * Private, so every instance comes from bind, which passes only views it has checked are
   * non-null.
   */
  private MatchStartDateBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allForecasts, @NonNull CheckBox allForecastsCheck,
      @NonNull AppCompatTextView allForecastsTv, @NonNull AppCompatTextView bottomHeader,
      @NonNull AppCompatTextView cancelBtn, @NonNull CheckBox todayCheck,
      @NonNull ConstraintLayout todayForecasts, @NonNull AppCompatTextView todayTv,
      @NonNull CheckBox tomorrowCheck, @NonNull ConstraintLayout tomorrowForecasts,
      @NonNull AppCompatTextView tomorrowTv) {
    this.rootView = rootView;
    this.allForecasts = allForecasts;
    this.allForecastsCheck = allForecastsCheck;
    this.allForecastsTv = allForecastsTv;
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
  public static MatchStartDateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root keeps no layout parameters from a container and is
    // attached nowhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStartDateBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; parent is only used to
    // build the root's layout parameters, and attaching is done just below.
    View root = inflater.inflate(R.layout.match_start_date_bottom_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStartDateBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any break leaves this labeled block, skips the return at its end and falls through to the
    // throw below.
    missingId: {
      // Lookups run in field order, so when several views are missing, the error names the
      // earliest one in this sequence, e.g. allForecasts before todayTv.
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

      id = R.id.allForecastsTv;
      AppCompatTextView allForecastsTv = ViewBindings.findChildViewById(rootView, id);
      if (allForecastsTv == null) {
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

      // Reached only after all eleven lookups succeeded; the cast requires the inflated root to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new MatchStartDateBottomLayoutBinding((ConstraintLayout) rootView, allForecasts,
          allForecastsCheck, allForecastsTv, bottomHeader, cancelBtn, todayCheck, todayForecasts,
          todayTv, tomorrowCheck, tomorrowForecasts, tomorrowTv);
    }
    // Converts the numeric id into its full resource name, such as package:id/cancelBtn, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
