/*
 * Binds dialog_add_not_all: a MaterialCardView root with a close text, an info image, an ok Button
 * and two message texts. bind treats the root itself as cardStep3, then looks up the five children
 * in order and throws on the first absent one. Both inflate overloads produce the root and finish
 * in bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class DialogAddNotAllBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView cardStep3;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatImageView imageInfo;

  @NonNull
  public final Button ok;

  @NonNull
  public final AppCompatTextView textMessage1;

  @NonNull
  public final AppCompatTextView textMessage2;

  private DialogAddNotAllBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardStep3, @NonNull AppCompatTextView close,
      @NonNull AppCompatImageView imageInfo, @NonNull Button ok,
      @NonNull AppCompatTextView textMessage1, @NonNull AppCompatTextView textMessage2) {
    this.rootView = rootView;
    this.cardStep3 = cardStep3;
    this.close = close;
    this.imageInfo = imageInfo;
    this.ok = ok;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the resulting card has no parent.
   */
  @NonNull
  public static DialogAddNotAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNotAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_not_all, parent, false);
    // Adding the view here is the only attachment, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNotAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so a root of another type throws ClassCastException before any
      // missing child can be reported.
      MaterialCardView cardStep3 = (MaterialCardView) rootView;

      // First of five lookups: close, image_info, ok, text_message1, text_message2.
      id = R.id.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_info;
      AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      // ok is the only Button here and is required like the others, so a layout without R.id.ok
      // makes bind throw.
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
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

      // rootView is passed twice, once as the root and once as cardStep3.
      return new DialogAddNotAllBinding((MaterialCardView) rootView, cardStep3, close, imageInfo, ok,
          textMessage1, textMessage2);
    }
    // id still holds the failed lookup's value; a missing ok, for example, gives a message ending
    // in ":id/ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
