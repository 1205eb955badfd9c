/*
 * Binds the feedback_sort_layout, a panel with a header, a cancel control and four sort options.
 * Each option is a group of three fields: a ConstraintLayout row, a CheckBox and an
 * AppCompatTextView, for new, popular, ratingAsk and ratingDesk. bind checks all fourteen ids in a
 * fixed order beneath a ConstraintLayout root and throws a NullPointerException naming the first
 * one absent. Nothing in this class ties the four checkboxes together; keeping a single option
 * checked, if that is wanted, is left to the code that uses the binding.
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

public final class FeedbackSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomHeader;

  /**
   * Held as AppCompatTextView rather than a button type; any click handling is attached to it as
   * to any other view.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  /**
   * The row, check box and label of one option are separate fields, so a click listener on the row
   * does not change this CheckBox unless the caller makes it do so.
   */
  @NonNull
  public final CheckBox newCheck;

  @NonNull
  public final ConstraintLayout newSort;

  @NonNull
  public final AppCompatTextView newTv;

  @NonNull
  public final CheckBox popularCheck;

  @NonNull
  public final ConstraintLayout popularSort;

  @NonNull
  public final AppCompatTextView popularTv;

  /**
   * ratingAsk and ratingDesk are names as they stand; each has its own row, CheckBox and text
   * field, like the new and popular options.
   */
  @NonNull
  public final ConstraintLayout ratingAsk;

  @NonNull
  public final CheckBox ratingAskCheck;

  @NonNull
  public final AppCompatTextView ratingAskTv;

  @NonNull
  public final ConstraintLayout ratingDesk;

  @NonNull
  public final CheckBox ratingDeskCheck;

  @NonNull
  public final AppCompatTextView ratingDeskTv;

  private FeedbackSortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomHeader, @NonNull AppCompatTextView cancelBtn,
      @NonNull CheckBox newCheck, @NonNull ConstraintLayout newSort,
      @NonNull AppCompatTextView newTv, @NonNull CheckBox popularCheck,
      @NonNull ConstraintLayout popularSort, @NonNull AppCompatTextView popularTv,
      @NonNull ConstraintLayout ratingAsk, @NonNull CheckBox ratingAskCheck,
      @NonNull AppCompatTextView ratingAskTv, @NonNull ConstraintLayout ratingDesk,
      @NonNull CheckBox ratingDeskCheck, @NonNull AppCompatTextView ratingDeskTv) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.newCheck = newCheck;
    this.newSort = newSort;
    this.newTv = newTv;
    this.popularCheck = popularCheck;
    this.popularSort = popularSort;
    this.popularTv = popularTv;
    this.ratingAsk = ratingAsk;
    this.ratingAskCheck = ratingAskCheck;
    this.ratingAskTv = ratingAskTv;
    this.ratingDesk = ratingDesk;
    this.ratingDeskCheck = ratingDeskCheck;
    this.ratingDeskTv = ratingDeskTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.feedback_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSortLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The fourteen checks follow field order, so with both cancelBtn and ratingDeskTv absent,
      // the message names cancelBtn.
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

      id = R.id.newCheck;
      CheckBox newCheck = ViewBindings.findChildViewById(rootView, id);
      if (newCheck == null) {
        break missingId;
      }

      id = R.id.newSort;
      // The rows are looked up as ConstraintLayout, so if a row in the layout has another view
      // type, this assignment throws ClassCastException.
      ConstraintLayout newSort = ViewBindings.findChildViewById(rootView, id);
      if (newSort == null) {
        break missingId;
      }

      id = R.id.newTv;
      AppCompatTextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.popularCheck;
      CheckBox popularCheck = ViewBindings.findChildViewById(rootView, id);
      if (popularCheck == null) {
        break missingId;
      }

      id = R.id.popularSort;
      ConstraintLayout popularSort = ViewBindings.findChildViewById(rootView, id);
      if (popularSort == null) {
        break missingId;
      }

      id = R.id.popularTv;
      AppCompatTextView popularTv = ViewBindings.findChildViewById(rootView, id);
      if (popularTv == null) {
        break missingId;
      }

      id = R.id.ratingAsk;
      ConstraintLayout ratingAsk = ViewBindings.findChildViewById(rootView, id);
      if (ratingAsk == null) {
        break missingId;
      }

      id = R.id.ratingAskCheck;
      CheckBox ratingAskCheck = ViewBindings.findChildViewById(rootView, id);
      if (ratingAskCheck == null) {
        break missingId;
      }

      id = R.id.ratingAskTv;
      AppCompatTextView ratingAskTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingAskTv == null) {
        break missingId;
      }

      id = R.id.ratingDesk;
      ConstraintLayout ratingDesk = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesk == null) {
        break missingId;
      }

      id = R.id.ratingDeskCheck;
      CheckBox ratingDeskCheck = ViewBindings.findChildViewById(rootView, id);
      if (ratingDeskCheck == null) {
        break missingId;
      }

      id = R.id.ratingDeskTv;
      AppCompatTextView ratingDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDeskTv == null) {
        break missingId;
      }

      // The constructor assigns by position, so swapping two arguments of the same type, such as
      // two CheckBoxes, would still compile but bind the wrong views.
      return new FeedbackSortLayoutBinding((ConstraintLayout) rootView, bottomHeader, cancelBtn,
          newCheck, newSort, newTv, popularCheck, popularSort, popularTv, ratingAsk, ratingAskCheck,
          ratingAskTv, ratingDesk, ratingDeskCheck, ratingDeskTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry name, for example id/bottomHeader when the header is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
