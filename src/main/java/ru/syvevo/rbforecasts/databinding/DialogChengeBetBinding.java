/*
 * Inflates or wraps the dialog_chenge_bet layout and keeps typed references to its views: a
 * LinearLayoutCompat root, allowBtn of the app's BaseButton type, a dontAllowBtn text, a header,
 * an info image and a message text. inflate inflates the layout unattached and passes the root to
 * bind. bind finds the five children by id in a fixed order and throws NullPointerException naming
 * the first one missing, so a returned binding has all fields set. DialogDeleteBinding binds the
 * same five ids against the dialog_delete layout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

public final class DialogChengeBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The lookup assigns to this type, so the view with id allowBtn must be a BaseButton or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BaseButton allowBtn;

  /**
   * A text view rather than a button type, so any AppCompatTextView with this id satisfies the
   * lookup.
   */
  @NonNull
  public final AppCompatTextView dontAllowBtn;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final AppCompatTextView message;

  private DialogChengeBetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseButton allowBtn, @NonNull AppCompatTextView dontAllowBtn,
      @NonNull AppCompatTextView header, @NonNull AppCompatImageView infoImg,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.dontAllowBtn = dontAllowBtn;
    this.header = header;
    this.infoImg = infoImg;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChengeBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChengeBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chenge_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChengeBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // allowBtn is checked first, so if both it and message are missing, only allowBtn is named.
      id = R.id.allowBtn;
      BaseButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.dontAllowBtn;
      AppCompatTextView dontAllowBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontAllowBtn == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoImg;
      AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a
      // LinearLayoutCompat.
      return new DialogChengeBetBinding((LinearLayoutCompat) rootView, allowBtn, dontAllowBtn,
          header, infoImg, message);
    }
    // id holds the first failed lookup, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
