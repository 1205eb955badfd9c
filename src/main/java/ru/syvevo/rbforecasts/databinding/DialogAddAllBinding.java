/*
 * Binds dialog_add_all, whose root is a MaterialCardView containing a close text, an info image
 * and two message texts. Both inflate overloads go through bind, which maps the layout ids close,
 * image_info, text_message1 and text_message2 to the fields close, imageInfo, textMessage1 and
 * textMessage2, and throws if one is absent. Unlike DialogAddNotAllBinding, it has no ok button or
 * cardStep3 field.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class DialogAddAllBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A text view, not a button; any click handling on it is set by callers.
   */
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatImageView imageInfo;

  @NonNull
  public final AppCompatTextView textMessage1;

  @NonNull
  public final AppCompatTextView textMessage2;

  private DialogAddAllBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView close,
      @NonNull AppCompatImageView imageInfo, @NonNull AppCompatTextView textMessage1,
      @NonNull AppCompatTextView textMessage2) {
    this.rootView = rootView;
    this.close = close;
    this.imageInfo = imageInfo;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Layout ids use underscores (image_info) while the fields use camel case (imageInfo);
      // renaming an id in the layout requires renaming the R.id reference here too.
      id = R.id.image_info;
      AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.text_message1;
      AppCompatTextView textMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage1 == null) {
        break missingId;
      }

      id = R.id.text_message2;
      AppCompatTextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new DialogAddAllBinding((MaterialCardView) rootView, close, imageInfo, textMessage1,
          textMessage2);
    }
    // Reports the first id that failed; for example, a missing text_message2 yields a name ending
    // in ":id/text_message2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
