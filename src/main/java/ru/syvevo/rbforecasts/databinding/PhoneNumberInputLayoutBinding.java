/*
 * Wraps the phone_number_input_layout views: a nested flag container, two image views, a mask text
 * view and an edit text. inflate creates the layout and passes its root to bind. bind finds each
 * of the five children by id in order and stops with a NullPointerException naming the first id it
 * cannot find. Fields are set once in the private constructor and never reassigned.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PhoneNumberInputLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, unlike the child fields, which are public final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flagContainer;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatTextView maskText;

  @NonNull
  public final AppCompatEditText phoneEditText;

  private PhoneNumberInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flagContainer, @NonNull AppCompatImageView icFlag,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatTextView maskText,
      @NonNull AppCompatEditText phoneEditText) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
    this.icFlag = icFlag;
    this.icMore = icMore;
    this.maskText = maskText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_number_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. With both icFlag and
    // maskText missing, the message names icFlag, because maskText is never searched.
    missingId: {
      id = R.id.flagContainer;
      // Found by id like the other children, so flagContainer is a separate ConstraintLayout below
      // the root, not the root itself.
      ConstraintLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.icFlag;
      AppCompatImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.icMore;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.maskText;
      AppCompatTextView maskText = ViewBindings.findChildViewById(rootView, id);
      if (maskText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AppCompatEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new PhoneNumberInputLayoutBinding((ConstraintLayout) rootView, flagContainer, icFlag,
          icMore, maskText, phoneEditText);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
