/*
 * Turns the dialog_voice_permisson layout into a holder of typed view references. It uses the same
 * five child IDs and view types as DialogUnsubscribeFromUserBinding. inflate builds the tree, may
 * attach it to a parent, and then calls bind. bind resolves each child in field order and either
 * returns a fully filled instance or throws on the first ID it cannot find.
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

public final class DialogVoicePermissonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseButton allowBtn;

  @NonNull
  public final AppCompatTextView dontAllowBtn;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final AppCompatTextView message;

  private DialogVoicePermissonBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogVoicePermissonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root, for example to pass to a
    // dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoicePermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; passing false leaves the
    // attach decision to the check below.
    View root = inflater.inflate(R.layout.dialog_voice_permisson, parent, false);
    if (attachToParent) {
      // The attach happens only on request and before bind, so a later lookup failure still leaves
      // root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoicePermissonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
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

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // inflated root is not a LinearLayoutCompat.
      return new DialogVoicePermissonBinding((LinearLayoutCompat) rootView, allowBtn, dontAllowBtn,
          header, infoImg, message);
    }
    // Gives a readable name such as ru.syvevo.rbforecasts:id/message instead of the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
