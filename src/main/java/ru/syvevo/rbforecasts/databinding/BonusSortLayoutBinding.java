/*
 * Gives typed access to the fourteen views of the bonus sort layout: four option groups (actual,
 * asc, desc, hot), each with a ConstraintLayout, a CheckBox and a text view, plus bottomHeader and
 * cancelBtn. Callers inflate the layout or pass an inflated root to bind, which looks up every
 * view by id before building the binding. Nothing here reads or changes the check state, so the
 * binding does nothing to keep the four CheckBoxes consistent with each other.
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

public final class BonusSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names form groups of row, CheckBox and text view (actual, actualCheck, actualTv and so
   * on). The grouping is by name only, and bind checks each id separately.
   */
  @NonNull
  public final ConstraintLayout actual;

  /**
   * Only a CheckBox or a subclass satisfies this field; a view of another class under actualCheck
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox actualCheck;

  @NonNull
  public final AppCompatTextView actualTv;

  @NonNull
  public final CheckBox ascCheck;

  @NonNull
  public final ConstraintLayout ascSort;

  @NonNull
  public final AppCompatTextView ascTv;

  @NonNull
  public final AppCompatTextView bottomHeader;

  /**
   * Typed AppCompatTextView rather than a button class, so bind accepts a text view for it.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final CheckBox descCheck;

  @NonNull
  public final ConstraintLayout descSort;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final ConstraintLayout hotSort;

  @NonNull
  public final CheckBox hotSortCheck;

  @NonNull
  public final AppCompatTextView hotSortTv;

  /**
   * Private, so the only way to get a binding is through bind, after every view has been found.
   */
  private BonusSortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actual, @NonNull CheckBox actualCheck,
      @NonNull AppCompatTextView actualTv, @NonNull CheckBox ascCheck,
      @NonNull ConstraintLayout ascSort, @NonNull AppCompatTextView ascTv,
      @NonNull AppCompatTextView bottomHeader, @NonNull AppCompatTextView cancelBtn,
      @NonNull CheckBox descCheck, @NonNull ConstraintLayout descSort,
      @NonNull AppCompatTextView descTv, @NonNull ConstraintLayout hotSort,
      @NonNull CheckBox hotSortCheck, @NonNull AppCompatTextView hotSortTv) {
    this.rootView = rootView;
    this.actual = actual;
    this.actualCheck = actualCheck;
    this.actualTv = actualTv;
    this.ascCheck = ascCheck;
    this.ascSort = ascSort;
    this.ascTv = ascTv;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.descCheck = descCheck;
    this.descSort = descSort;
    this.descTv = descTv;
    this.hotSort = hotSort;
    this.hotSortCheck = hotSortCheck;
    this.hotSortTv = hotSortTv;
  }

  /**
   * Returns the ConstraintLayout given to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BonusSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflater returns the sort layout root rather than the parent.
   * When attachToParent is true, parent must be non-null and receives the root through addView.
   */
  @NonNull
  public static BonusSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, and the first missing id breaks out of the block. For
   * example, with ascCheck and cancelBtn both absent, only R.id.ascCheck is reported.
   */
  @NonNull
  public static BonusSortLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actual;
      ConstraintLayout actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.actualCheck;
      CheckBox actualCheck = ViewBindings.findChildViewById(rootView, id);
      if (actualCheck == null) {
        break missingId;
      }

      id = R.id.actualTv;
      AppCompatTextView actualTv = ViewBindings.findChildViewById(rootView, id);
      if (actualTv == null) {
        break missingId;
      }

      id = R.id.ascCheck;
      CheckBox ascCheck = ViewBindings.findChildViewById(rootView, id);
      if (ascCheck == null) {
        break missingId;
      }

      id = R.id.ascSort;
      ConstraintLayout ascSort = ViewBindings.findChildViewById(rootView, id);
      if (ascSort == null) {
        break missingId;
      }

      id = R.id.ascTv;
      AppCompatTextView ascTv = ViewBindings.findChildViewById(rootView, id);
      if (ascTv == null) {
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

      id = R.id.descCheck;
      CheckBox descCheck = ViewBindings.findChildViewById(rootView, id);
      if (descCheck == null) {
        break missingId;
      }

      id = R.id.descSort;
      ConstraintLayout descSort = ViewBindings.findChildViewById(rootView, id);
      if (descSort == null) {
        break missingId;
      }

      id = R.id.descTv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.hotSort;
      ConstraintLayout hotSort = ViewBindings.findChildViewById(rootView, id);
      if (hotSort == null) {
        break missingId;
      }

      id = R.id.hotSortCheck;
      CheckBox hotSortCheck = ViewBindings.findChildViewById(rootView, id);
      if (hotSortCheck == null) {
        break missingId;
      }

      id = R.id.hotSortTv;
      AppCompatTextView hotSortTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSortTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new BonusSortLayoutBinding((ConstraintLayout) rootView, actual, actualCheck, actualTv,
          ascCheck, ascSort, ascTv, bottomHeader, cancelBtn, descCheck, descSort, descTv, hotSort,
          hotSortCheck, hotSortTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved id into its full name, such as
    // "ru.syvevo.rbforecasts:id/descTv" when descTv was the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
