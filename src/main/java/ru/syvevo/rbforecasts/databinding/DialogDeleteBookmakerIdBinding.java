/*
 * Inflates or wraps the dialog_delete_bookmaker_id layout and keeps typed references to its root
 * card, a deleteBookmaker button, an info marker image, an inner ConstraintLayout, a textClose
 * text and two message texts. inflate inflates the layout unattached and passes the root to bind.
 * bind takes the root itself as cardStep3, then looks up the six child ids in a fixed order and
 * throws NullPointerException naming the first missing one. The ids layout_step3, text_message1
 * and text_message2 are the same ones DialogAwsBinding uses for dialog_aws.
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

public final class DialogDeleteBookmakerIdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final MaterialCardView cardStep3;

  @NonNull
  public final Button deleteBookmaker;

  @NonNull
  public final AppCompatImageView imageInfoMarker;

  @NonNull
  public final ConstraintLayout layoutStep3;

  @NonNull
  public final AppCompatTextView textClose;

  @NonNull
  public final AppCompatTextView textMessage1;

  @NonNull
  public final AppCompatTextView textMessage2;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private DialogDeleteBookmakerIdBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardStep3, @NonNull Button deleteBookmaker,
      @NonNull AppCompatImageView imageInfoMarker, @NonNull ConstraintLayout layoutStep3,
      @NonNull AppCompatTextView textClose, @NonNull AppCompatTextView textMessage1,
      @NonNull AppCompatTextView textMessage2) {
    this.rootView = rootView;
    this.cardStep3 = cardStep3;
    this.deleteBookmaker = deleteBookmaker;
    this.imageInfoMarker = imageInfoMarker;
    this.layoutStep3 = layoutStep3;
    this.textClose = textClose;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBookmakerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBookmakerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view later, so bind sees the layout's own root;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_bookmaker_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBookmakerIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any child
      // lookup.
      MaterialCardView cardStep3 = (MaterialCardView) rootView;

      id = R.id.deleteBookmaker;
      Button deleteBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookmaker == null) {
        break missingId;
      }

      // If deleteBookmaker was found but this lookup fails, id stays R.id.image_info_marker and
      // that name is reported.
      id = R.id.image_info_marker;
      AppCompatImageView imageInfoMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoMarker == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      ConstraintLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.text_close;
      AppCompatTextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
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

      // The root is passed twice, once as rootView and once as cardStep3, both the same card.
      return new DialogDeleteBookmakerIdBinding((MaterialCardView) rootView, cardStep3,
          deleteBookmaker, imageInfoMarker, layoutStep3, textClose, textMessage1, textMessage2);
    }
    // id holds the first lookup that returned null; its resource name, in package:id/entry form,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
