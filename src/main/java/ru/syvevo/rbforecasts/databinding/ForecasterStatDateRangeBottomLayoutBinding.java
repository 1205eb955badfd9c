/*
 * Gives typed access to the views of the forecaster_stat_date_range_bottom_layout layout. It
 * checks eleven views: a header, a cancel text view and three rows named current, previous and
 * before-previous month. Each row is a ConstraintLayout container with a text view and a CheckBox.
 * Inflation always ends in bind, which resolves every view by id before building the immutable
 * instance through the private constructor. The first view not found stops the process with a
 * NullPointerException carrying that view's resource name.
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

public final class ForecasterStatDateRangeBottomLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a ConstraintLayout because bind casts it when
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox beforePrevCheck;

  @NonNull
  public final AppCompatTextView beforePrevMonth;

  @NonNull
  public final ConstraintLayout beforePrevMonthContainer;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView currentMonth;

  @NonNull
  public final CheckBox currentMonthCheck;

  @NonNull
  public final ConstraintLayout currentMonthContainer;

  @NonNull
  public final AppCompatTextView previousMonth;

  @NonNull
  public final CheckBox previousMonthCheck;

  @NonNull
  public final ConstraintLayout previousMonthContainer;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it, which guarantees all eleven references are non-null.
   */
  private ForecasterStatDateRangeBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox beforePrevCheck, @NonNull AppCompatTextView beforePrevMonth,
      @NonNull ConstraintLayout beforePrevMonthContainer, @NonNull AppCompatTextView bottomHeader,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView currentMonth,
      @NonNull CheckBox currentMonthCheck, @NonNull ConstraintLayout currentMonthContainer,
      @NonNull AppCompatTextView previousMonth, @NonNull CheckBox previousMonthCheck,
      @NonNull ConstraintLayout previousMonthContainer) {
    this.rootView = rootView;
    this.beforePrevCheck = beforePrevCheck;
    this.beforePrevMonth = beforePrevMonth;
    this.beforePrevMonthContainer = beforePrevMonthContainer;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.currentMonth = currentMonth;
    this.currentMonthCheck = currentMonthCheck;
    this.currentMonthContainer = currentMonthContainer;
    this.previousMonth = previousMonth;
    this.previousMonthCheck = previousMonthCheck;
    this.previousMonthContainer = previousMonthContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller gets a detached root to place
   * itself.
   */
  @NonNull
  public static ForecasterStatDateRangeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecasterStatDateRangeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root instead of the parent; the
    // parent, if given, is still passed to the inflater.
    View root = inflater.inflate(R.layout.forecaster_stat_date_range_bottom_layout, parent, false);
    // Manual attach after inflation; a null parent with attachToParent true fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecasterStatDateRangeBottomLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each failed lookup breaks out of the labelled block
    // with id still set, so the error path knows which view is missing.
    int id;
    missingId: {
      // Lookups follow this order, so if several views are missing only the earliest is reported,
      // e.g. missing cancelBtn and previousMonthCheck reports cancelBtn.
      id = R.id.beforePrevCheck;
      CheckBox beforePrevCheck = ViewBindings.findChildViewById(rootView, id);
      if (beforePrevCheck == null) {
        break missingId;
      }

      id = R.id.beforePrevMonth;
      AppCompatTextView beforePrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (beforePrevMonth == null) {
        break missingId;
      }

      id = R.id.beforePrevMonthContainer;
      ConstraintLayout beforePrevMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforePrevMonthContainer == null) {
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

      id = R.id.currentMonth;
      AppCompatTextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.currentMonthCheck;
      CheckBox currentMonthCheck = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthCheck == null) {
        break missingId;
      }

      id = R.id.currentMonthContainer;
      ConstraintLayout currentMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthContainer == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      AppCompatTextView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.previousMonthCheck;
      CheckBox previousMonthCheck = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthCheck == null) {
        break missingId;
      }

      id = R.id.previousMonthContainer;
      ConstraintLayout previousMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the binding is ever null.
      return new ForecasterStatDateRangeBottomLayoutBinding((ConstraintLayout) rootView,
          beforePrevCheck, beforePrevMonth, beforePrevMonthContainer, bottomHeader, cancelBtn,
          currentMonth, currentMonthCheck, currentMonthContainer, previousMonth, previousMonthCheck,
          previousMonthContainer);
    }
    // Builds the error text from the full resource name of the id left set by the failed lookup,
    // not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
