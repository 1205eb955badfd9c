/*
 * Turns the dialog_unsubscribe_from_user layout into one object that holds typed references to its
 * views. Either inflate method builds the view tree and passes the root to bind. bind looks up
 * five required children by ID and stores them, together with the root, in final fields. A missing
 * child makes bind throw instead of returning a partly filled object, so once an instance exists,
 * every field refers to a found view.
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

public final class DialogUnsubscribeFromUserBinding implements ViewBinding {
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

  private DialogUnsubscribeFromUserBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogUnsubscribeFromUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the inflater has no container to take layout
    // params from and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribeFromUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for the root from it
    // while attaching nothing; the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_unsubscribe_from_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach runs before bind, so if a lookup fails the root is already inside parent when the
    // exception leaves.
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribeFromUserBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new DialogUnsubscribeFromUserBinding((LinearLayoutCompat) rootView, allowBtn,
          dontAllowBtn, header, infoImg, message);
    }
    // The name has the form package:type/entry, e.g. ru.syvevo.rbforecasts:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
