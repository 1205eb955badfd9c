/*
 * Inflates or wraps the dialog_delete layout and keeps typed references to its LinearLayoutCompat
 * root and five children: allowBtn as a BaseButton, a dontAllowBtn text, a header, an info image
 * and a message. inflate inflates the layout without attaching and passes the root to bind. bind
 * resolves the five ids in a fixed order and throws NullPointerException naming the first absent
 * one, so a returned binding never holds a null field. The ids and field types match
 * DialogChengeBetBinding; only the layout resource differs.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Must be a BaseButton or subclass in the layout; a view of another class under this id throws
   * ClassCastException in bind.
   */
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

  private DialogDeleteBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation; attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order: allowBtn, dontAllowBtn, header, infoImg, message; the
      // first null decides the reported id.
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

      // All five children are found before the root is cast, so a missing id is reported ahead of
      // a wrong root type.
      return new DialogDeleteBinding((LinearLayoutCompat) rootView, allowBtn, dontAllowBtn, header,
          infoImg, message);
    }
    // Only reachable by a break; the exception message ends with the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
