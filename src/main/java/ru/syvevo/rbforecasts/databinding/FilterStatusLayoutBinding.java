/*
 * Binds filter_status_layout, a ConstraintLayout that holds an image and a name label. Unlike the
 * other bindings, one field, filter, is the root itself: bind casts the given root into it instead
 * of searching, then looks up image and name beneath it. getRoot and filter therefore return the
 * same object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FilterStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, kept as a separate public field so callers can refer to the root by
   * its layout name.
   */
  @NonNull
  public final ConstraintLayout filter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private FilterStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filter, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.filter = filter;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params unless attachToParent is true, and then it must not be
    // null.
    View root = inflater.inflate(R.layout.filter_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterStatusLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root rather than searched for, since the lookups search only beneath the
      // root and never match it. No id is checked here, so a non-ConstraintLayout root fails at
      // this cast with ClassCastException, before any lookup.
      ConstraintLayout filter = (ConstraintLayout) rootView;

      // image is checked before name, so if both are missing the message names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FilterStatusLayoutBinding((ConstraintLayout) rootView, filter, image, name);
    }
    // id is always set at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
