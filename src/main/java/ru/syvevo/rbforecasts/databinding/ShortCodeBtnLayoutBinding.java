/*
 * Wraps the short_code_btn_layout resource, a ConstraintLayout holding one MaterialButton, so
 * callers reach that button through a field. The inflate overloads build the tree and pass its
 * root to bind, which checks for the button and throws when it is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class ShortCodeBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonActionBottom;

  /**
   * Only bind calls this, after confirming the button exists.
   */
  private ShortCodeBtnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonActionBottom) {
    this.rootView = rootView;
    this.buttonActionBottom = buttonActionBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortCodeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortCodeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so bind receives this layout's root rather
    // than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.short_code_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortCodeBtnLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonActionBottom;
      MaterialButton buttonActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBottom == null) {
        break missingId;
      }

      // The cast makes binding a view whose root is not a ConstraintLayout fail with
      // ClassCastException.
      return new ShortCodeBtnLayoutBinding((ConstraintLayout) rootView, buttonActionBottom);
    }
    // Reached only when the single lookup fails, so the message always names the resource of
    // R.id.buttonActionBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
