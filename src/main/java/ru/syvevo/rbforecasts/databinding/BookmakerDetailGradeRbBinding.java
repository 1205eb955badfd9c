/*
 * Binds the views of the bookmaker_detail_grade_rb layout into one typed object: a LinearLayout
 * root, a title TextView and nine child views, each wrapped in a nested GradeRbItemBinding.
 * Callers either use an inflate method, which builds the view tree and hands it to bind, or pass
 * an already inflated view straight to bind. bind looks up each required child by resource ID in a
 * fixed order. It either builds the binding from all of them or throws at the first one missing,
 * so a returned instance never holds a null field.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BookmakerDetailGradeRbBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * item1 to item9 each wrap one child view in a nested binding built by GradeRbItemBinding.bind
   * inside bind, so views under each item are reached through these fields rather than by further
   * lookups.
   */
  @NonNull
  public final GradeRbItemBinding item1;

  @NonNull
  public final GradeRbItemBinding item2;

  @NonNull
  public final GradeRbItemBinding item3;

  @NonNull
  public final GradeRbItemBinding item4;

  @NonNull
  public final GradeRbItemBinding item5;

  @NonNull
  public final GradeRbItemBinding item6;

  @NonNull
  public final GradeRbItemBinding item7;

  @NonNull
  public final GradeRbItemBinding item8;

  @NonNull
  public final GradeRbItemBinding item9;

  @NonNull
  public final TextView titleTxt;

  private BookmakerDetailGradeRbBinding(@NonNull LinearLayout rootView,
      @NonNull GradeRbItemBinding item1, @NonNull GradeRbItemBinding item2,
      @NonNull GradeRbItemBinding item3, @NonNull GradeRbItemBinding item4,
      @NonNull GradeRbItemBinding item5, @NonNull GradeRbItemBinding item6,
      @NonNull GradeRbItemBinding item7, @NonNull GradeRbItemBinding item8,
      @NonNull GradeRbItemBinding item9, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerDetailGradeRbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerDetailGradeRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below, so root stays the
    // layout's own root view rather than the parent LayoutInflater would return when attaching; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bookmaker_detail_grade_rb, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerDetailGradeRbBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup returns null and the block is left,
      // it still holds that view's ID for the message below. For example, if item1 is found but
      // item2 is not, the break leaves id equal to R.id.item2 and the exception names item2.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested binding is built at once, before the next ID is looked up, so it runs only once
      // its own view has been found.
      GradeRbItemBinding binding_item1 = GradeRbItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item2 = GradeRbItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item3 = GradeRbItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item4 = GradeRbItemBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item5 = GradeRbItemBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item6 = GradeRbItemBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item7 = GradeRbItemBinding.bind(item7);

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item8 = GradeRbItemBinding.bind(item8);

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }
      GradeRbItemBinding binding_item9 = GradeRbItemBinding.bind(item9);

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout root is a
      // LinearLayout, and any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new BookmakerDetailGradeRbBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, binding_item6, binding_item7, binding_item8,
          binding_item9, titleTxt);
    }
    // Reached only through a break: getResourceName turns the saved int ID into its full resource
    // name so the NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
