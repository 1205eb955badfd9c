/*
 * Inflates or wraps the dialog_aws layout and keeps typed references to its views: the root card,
 * a close button, an info image, an inner ConstraintLayout and two message texts. Callers either
 * call inflate, which inflates the layout and passes the root to bind, or call bind on a view they
 * already have. bind looks up each required child by id in a fixed order and throws as soon as one
 * is absent, so a returned binding has every field set. The root card is held twice, as rootView
 * and as cardStep3.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class DialogAwsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final MaterialCardView cardStep3;

  @NonNull
  public final Button close;

  @NonNull
  public final AppCompatImageView imageInfo;

  @NonNull
  public final ConstraintLayout layoutStep3;

  @NonNull
  public final AppCompatTextView textMessage1;

  @NonNull
  public final AppCompatTextView textMessage2;

  private DialogAwsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardStep3,
      @NonNull Button close, @NonNull AppCompatImageView imageInfo,
      @NonNull ConstraintLayout layoutStep3, @NonNull AppCompatTextView textMessage1,
      @NonNull AppCompatTextView textMessage2) {
    this.rootView = rootView;
    this.cardStep3 = cardStep3;
    this.close = close;
    this.imageInfo = imageInfo;
    this.layoutStep3 = layoutStep3;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind gets the layout's own root
    // either way; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_aws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as cardStep3, so a root that is not a MaterialCardView throws
      // ClassCastException here, before any id is checked.
      MaterialCardView cardStep3 = (MaterialCardView) rootView;

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // If close was found but this lookup fails, control leaves the block with id still
      // R.id.image_info, and the exception names that id.
      id = R.id.image_info;
      AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      ConstraintLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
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

      return new DialogAwsBinding((MaterialCardView) rootView, cardStep3, close, imageInfo,
          layoutStep3, textMessage1, textMessage2);
    }
    // Reached only through a break, so id holds the first lookup that returned null; its resource
    // name, in package:id/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
