/*
 * Binds the R.layout.toolbar_layout_search hierarchy: a ConstraintLayout root, an inner
 * ConstraintLayout editLayout, an AppCompatEditText editSearch, a LinearLayout iconContainer and
 * four AppCompatImageView icons. The inflate overloads inflate the layout, optionally attach it,
 * and hand the root to bind. bind checks the seven ids one after another and creates the holder
 * only when every one resolves. The first id to come back null is reported in the thrown
 * exception.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ToolbarLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final AppCompatImageView leftIcIv;

  @NonNull
  public final AppCompatImageView leftItem;

  @NonNull
  public final AppCompatImageView rightItem;

  @NonNull
  public final AppCompatImageView rightItemClose;

  /**
   * The constructor is private and takes all seven children plus the root. Only bind calls it,
   * after every lookup has returned a non-null view.
   */
  private ToolbarLayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull AppCompatEditText editSearch,
      @NonNull LinearLayout iconContainer, @NonNull AppCompatImageView leftIcIv,
      @NonNull AppCompatImageView leftItem, @NonNull AppCompatImageView rightItem,
      @NonNull AppCompatImageView rightItemClose) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editSearch = editSearch;
    this.iconContainer = iconContainer;
    this.leftIcIv = leftIcIv;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.rightItemClose = rightItemClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-specific layout params while leaving
    // it detached. addView then attaches it only when asked, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checks run in field-name order: editLayout, editSearch, iconContainer, leftIcIv, leftItem,
      // rightItem, rightItemClose. When several views are absent, this order decides which id is
      // reported.
      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // The declared type of each local decides the type expected from the generic lookup. A
      // matching id on a view of another class throws ClassCastException instead of breaking out.
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.left_ic_iv;
      AppCompatImageView leftIcIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIcIv == null) {
        break missingId;
      }

      id = R.id.left_item;
      AppCompatImageView leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = R.id.right_item;
      AppCompatImageView rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.rightItemClose;
      AppCompatImageView rightItemClose = ViewBindings.findChildViewById(rootView, id);
      if (rightItemClose == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast makes the root
      // ConstraintLayout a requirement of the layout.
      return new ToolbarLayoutSearchBinding((ConstraintLayout) rootView, editLayout, editSearch,
          iconContainer, leftIcIv, leftItem, rightItem, rightItemClose);
    }
    // For example, if the first four views are found but left_item is missing, id is
    // R.id.left_item, and its full resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
