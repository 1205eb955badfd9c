/*
 * Inflates or wraps the dialog_bookmaker_item layout, a FrameLayout root holding one required
 * ImageView. inflate inflates the layout unattached and passes the root to bind. bind looks up
 * bookmakerLogo by id and either throws NullPointerException with that id's name or returns a
 * binding whose logo field is set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class DialogBookmakerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookmakerLogo;

  private DialogBookmakerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookmakerLogo) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step; a null parent with attachToParent true fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bookmaker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmakerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookmakerLogo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is of another type.
      return new DialogBookmakerItemBinding((FrameLayout) rootView, bookmakerLogo);
    }
    // Reached only when bookmakerLogo is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
