/*
 * Gives typed access to the QR dialog's cancelBtn, copyIdLayout, idRbTxt, imgQR and saleBtn views.
 * Both inflate overloads inflate R.layout.dialog_qr and pass the root to bind. bind resolves the
 * five ids in field order and throws on the first one missing, so no field of a returned instance
 * is null.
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

/**
 * Holds the views of R.layout.dialog_qr under a LinearLayoutCompat root.
 */
public final class DialogQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final LinearLayoutCompat copyIdLayout;

  @NonNull
  public final AppCompatTextView idRbTxt;

  @NonNull
  public final AppCompatImageView imgQR;

  @NonNull
  public final BaseButton saleBtn;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private DialogQrBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView cancelBtn, @NonNull LinearLayoutCompat copyIdLayout, @NonNull AppCompatTextView idRbTxt, @NonNull AppCompatImageView imgQR, @NonNull BaseButton saleBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.copyIdLayout = copyIdLayout;
    this.idRbTxt = idRbTxt;
    this.imgQR = imgQR;
    this.saleBtn = saleBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent; it is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, and id still holds that lookup's id
    // for the message.
    missingId: {
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.copyIdLayout;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // throws ClassCastException.
      LinearLayoutCompat copyIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyIdLayout == null) {
        break missingId;
      }

      id = R.id.idRbTxt;
      AppCompatTextView idRbTxt = ViewBindings.findChildViewById(rootView, id);
      if (idRbTxt == null) {
        break missingId;
      }

      id = R.id.imgQR;
      AppCompatImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.saleBtn;
      BaseButton saleBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleBtn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or this cast throws.
      return new DialogQrBinding((LinearLayoutCompat) rootView, cancelBtn, copyIdLayout, idRbTxt, imgQR, saleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
