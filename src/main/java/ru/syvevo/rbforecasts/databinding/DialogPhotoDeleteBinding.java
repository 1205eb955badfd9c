/*
 * Gives typed access to the photo-delete dialog's allow and don't-allow buttons. The inflate
 * overloads create R.layout.dialog_photo_delete and forward its root to bind. bind resolves both
 * ids, throws if either is missing, and only then builds the instance through the private
 * constructor.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

/**
 * Holds the views of R.layout.dialog_photo_delete under a LinearLayoutCompat root.
 */
public final class DialogPhotoDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseButton allowBtn;

  @NonNull
  public final AppCompatTextView dontAllowBtn;

  private DialogPhotoDeleteBinding(@NonNull LinearLayoutCompat rootView, @NonNull BaseButton allowBtn, @NonNull AppCompatTextView dontAllowBtn) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.dontAllowBtn = dontAllowBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; addView attaches it afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_photo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return, so id names the first missing view, checking allowBtn
    // before dontAllowBtn.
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

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new DialogPhotoDeleteBinding((LinearLayoutCompat) rootView, allowBtn, dontAllowBtn);
    }
    // The method ends in one of two ways: a binding, or a NullPointerException naming the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
