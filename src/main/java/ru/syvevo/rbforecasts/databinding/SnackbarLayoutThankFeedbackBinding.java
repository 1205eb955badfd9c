/*
 * Holds typed references to the image and text views of the thank-you feedback snackbar layout,
 * whose root is a MaterialCardView. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by id in turn. It then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class SnackbarLayoutThankFeedbackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text;

  private SnackbarLayoutThankFeedbackBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutThankFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutThankFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with the flag set to false nothing is attached
    // until the optional addView call below.
    View root = inflater.inflate(R.layout.snackbar_layout_thank_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutThankFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup fails, the text lookup never runs and id still holds R.id.image, so that
    // is the id named in the exception.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; a root of any other type fails
      // here with ClassCastException.
      return new SnackbarLayoutThankFeedbackBinding((MaterialCardView) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
