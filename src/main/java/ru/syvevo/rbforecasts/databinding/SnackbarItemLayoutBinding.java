/*
 * Wraps an inflated snackbar item layout whose root is a FrameLayout and gives typed access to its
 * icon and text views. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind is the only caller of the private constructor. Bind looks up each required child by id,
 * then either builds the binding or throws naming the first id it could not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class SnackbarItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView snackbarIcon;

  /**
   * Not a separate child: bind assigns the cast rootView here, so this field and getRoot() refer
   * to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout snackbarItm;

  @NonNull
  public final TextView snackbarText;

  private SnackbarItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView snackbarIcon, @NonNull FrameLayout snackbarItm,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarIcon = snackbarIcon;
    this.snackbarItm = snackbarItm;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; the false flag stops the
    // inflater from attaching, so addView below is the one place attaching happens.
    View root = inflater.inflate(R.layout.snackbar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, so the
    // code after the block reports exactly that view; if both views are absent the icon id is
    // reported, since it is checked first.
    missingId: {
      id = R.id.snackbarIcon;
      ImageView snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      // No lookup happens for this field; a rootView that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-id exception.
      FrameLayout snackbarItm = (FrameLayout) rootView;

      id = R.id.snackbarText;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new SnackbarItemLayoutBinding((FrameLayout) rootView, snackbarIcon, snackbarItm,
          snackbarText);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
