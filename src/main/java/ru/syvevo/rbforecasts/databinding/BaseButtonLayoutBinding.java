/*
 * Binds the base_button_layout layout, whose only required child is one text view. The inflate
 * overloads create the tree and pass the root to bind. bind finds the text view by id and casts
 * the root to ConstraintLayout. A missing text view throws a NullPointerException that carries its
 * resource name.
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

public final class BaseButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null on a constructed instance, because bind breaks out before construction if the
   * lookup fails.
   */
  @NonNull
  public final AppCompatTextView buttonName;

  private BaseButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonName) {
    this.rootView = rootView;
    this.buttonName = buttonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching happens through addView, and
    // only when the caller requests it.
    View root = inflater.inflate(R.layout.base_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id held at a break is always buttonName.
    missingId: {
      id = R.id.buttonName;
      AppCompatTextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      // The cast follows the successful lookup, so a wrong root type surfaces here as
      // ClassCastException.
      return new BaseButtonLayoutBinding((ConstraintLayout) rootView, buttonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
