/*
 * Gives typed access to the user-card layout: an arrow image, name and phone text views, and a
 * UserIconView, all inside a ConstraintLayout root. inflate builds the tree from
 * R.layout.layout_my_card and hands it to bind. bind must find all four children before the holder
 * exists, and any gap stops with a NullPointerException naming the missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class LayoutMyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final UserIconView userPhoto;

  private LayoutMyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBtn,
      @NonNull TextView nameTxt, @NonNull TextView phoneTxt, @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and set id first, so with nameTxt and userPhoto both absent the
    // message names nameTxt.
    missingId: {
      id = R.id.arrowBtn;
      ImageView arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root has no field of its own apart from getRoot; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutMyCardBinding((ConstraintLayout) rootView, arrowBtn, nameTxt, phoneTxt,
          userPhoto);
    }
    // getResourceName gives the package:id/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
