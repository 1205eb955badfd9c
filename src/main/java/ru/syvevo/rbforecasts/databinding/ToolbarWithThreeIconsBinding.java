/*
 * Binds the R.layout.toolbar_with_three_icons hierarchy, a ConstraintLayout root with
 * AppCompatImageView items firstItem, secondItem and thirdItem, an AppCompatTextView iconBadge and
 * an AppCompatTextView title. Both inflate overloads delegate to bind. bind checks the five ids in
 * sequence and throws on the first one that does not resolve.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ToolbarWithThreeIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstItem;

  @NonNull
  public final AppCompatTextView iconBadge;

  @NonNull
  public final AppCompatImageView secondItem;

  @NonNull
  public final AppCompatImageView thirdItem;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The constructor is private, so every instance comes from bind and every field refers to a view
   * that was found.
   */
  private ToolbarWithThreeIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstItem, @NonNull AppCompatTextView iconBadge,
      @NonNull AppCompatImageView secondItem, @NonNull AppCompatImageView thirdItem,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.iconBadge = iconBadge;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithThreeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithThreeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; false prevents attachment during inflation. The
    // explicit addView is the attach step, and it requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.toolbar_with_three_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithThreeIconsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The order is firstItem, iconBadge, secondItem, thirdItem, title. Only the earliest missing
      // id in that order is ever reported.
      id = R.id.firstItem;
      AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      AppCompatTextView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.secondItem;
      AppCompatImageView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      AppCompatImageView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five views were found. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ToolbarWithThreeIconsBinding((ConstraintLayout) rootView, firstItem, iconBadge,
          secondItem, thirdItem, title);
    }
    // For example, if the first three lookups succeed and thirdItem is null, id equals
    // R.id.thirdItem, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
