/*
 * Gives typed access to the info_bottom_layout resource: a ConstraintLayout root with a header, a
 * cancel control and an info text, all AppCompatTextView. bind looks them up in that order and
 * either returns a complete binding or throws for the first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class InfoBottomLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot. It is not one of the three looked-up
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView infoText;

  private InfoBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomHeader, @NonNull AppCompatTextView cancelBtn,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.cancelBtn = cancelBtn;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, so a null parent requires attachToParent
    // false.
    final View $root = inflater.inflate(R.layout.info_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static InfoBottomLayoutBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    int viewId;
    // A break from this block skips the constructor and leads to the throw that follows, with
    // viewId naming the id that failed.
    missingId: {
      // Each id is stored in viewId before its lookup. If, say, cancelBtn is missing, viewId
      // already equals R.id.cancelBtn when the break happens, and the message names it.
      viewId = R.id.bottomHeader;
      final AppCompatTextView bottomHeader = ViewBindings.findChildViewById($root, viewId);
      if (bottomHeader == null) {
        break missingId;
      }

      viewId = R.id.cancelBtn;
      final AppCompatTextView cancelBtn = ViewBindings.findChildViewById($root, viewId);
      if (cancelBtn == null) {
        break missingId;
      }

      viewId = R.id.infoText;
      final AppCompatTextView infoText = ViewBindings.findChildViewById($root, viewId);
      if (infoText == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout's top element is of another type.
      return new InfoBottomLayoutBinding((ConstraintLayout) $root, bottomHeader, cancelBtn, infoText);
    }

    // Missing a required view, then throw with its id.
    throw new NullPointerException("Missing required view with ID: ".concat(
        $root.getResources().getResourceName(viewId)));
  }
}
