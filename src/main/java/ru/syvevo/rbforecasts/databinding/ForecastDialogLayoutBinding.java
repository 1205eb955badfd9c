/*
 * Binds forecast_dialog_layout: a LinearLayoutCompat root with a BaseButton, an image view and
 * three text views exposed as typed fields. inflate hands the inflated root to bind, which looks
 * up allowBtn, dontAllowBtn, header, infoImg and message in that order and throws a
 * NullPointerException naming the first id not found.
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

public final class ForecastDialogLayoutBinding implements ViewBinding {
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

  private ForecastDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ForecastDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root, not parent; attaching happens
    // next only when requested.
    View root = inflater.inflate(R.layout.forecast_dialog_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves the failing id for the message; e.g. if
    // header is absent, allowBtn and dontAllowBtn are found and the break happens with id set to
    // R.id.header.
    missingId: {
      id = R.id.allowBtn;
      // Assigning the generic result to BaseButton casts it, so another view class under allowBtn
      // throws ClassCastException.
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

      // Reached only after all five lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws.
      return new ForecastDialogLayoutBinding((LinearLayoutCompat) rootView, allowBtn, dontAllowBtn,
          header, infoImg, message);
    }
    // id here is the last id assigned before the break, turned into a name such as
    // ru.syvevo.rbforecasts:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
