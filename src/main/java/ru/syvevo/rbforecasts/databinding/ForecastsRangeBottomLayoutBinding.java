/*
 * Binds the range bottom layout's eight views to typed fields under a ConstraintLayout root: two
 * containers, a header and a cancel text, and a text plus checkbox for each of the current and
 * previous month. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and pass the new root to bind. bind finds each child in a fixed order, stops at the
 * first missing id and reports it by resource name. The root must be a ConstraintLayout, since
 * bind casts it.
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

public final class ForecastsRangeBottomLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot get the concrete type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actualForecastsContainer;

  @NonNull
  public final ConstraintLayout anyForecastsContainer;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView currentMonth;

  @NonNull
  public final CheckBox currentMonthCheck;

  @NonNull
  public final AppCompatTextView previousMonth;

  @NonNull
  public final CheckBox previousMonthCheck;

  private ForecastsRangeBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actualForecastsContainer,
      @NonNull ConstraintLayout anyForecastsContainer, @NonNull AppCompatTextView bottomHeader,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatTextView currentMonth,
      @NonNull CheckBox currentMonthCheck, @NonNull AppCompatTextView previousMonth,
      @NonNull CheckBox previousMonthCheck) {
    this.rootView = rootView;
    this.actualForecastsContainer = actualForecastsContainer;
    this.anyForecastsContainer = anyForecastsContainer;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.currentMonth = currentMonth;
    this.currentMonthCheck = currentMonthCheck;
    this.previousMonth = previousMonth;
    this.previousMonthCheck = previousMonthCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastsRangeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastsRangeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent; attaching, when asked for, happens separately below, while a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.forecasts_range_bottom_layout, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastsRangeBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; the constructor is
    // reached only when all eight views were found.
    missingId: {
      id = R.id.actualForecastsContainer;
      ConstraintLayout actualForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualForecastsContainer == null) {
        break missingId;
      }

      id = R.id.anyForecastsContainer;
      ConstraintLayout anyForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (anyForecastsContainer == null) {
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

      // The cast throws ClassCastException when the root of the given view is not a
      // ConstraintLayout, for example a view taken from another layout.
      return new ForecastsRangeBottomLayoutBinding((ConstraintLayout) rootView,
          actualForecastsContainer, anyForecastsContainer, bottomHeader, cancelBtn, currentMonth,
          currentMonthCheck, previousMonth, previousMonthCheck);
    }
    // id holds the first id that came back null; e.g. if the two containers and bottomHeader are
    // found but cancelBtn is not, the message ends in the resource name for cancelBtn, and the
    // later month views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
