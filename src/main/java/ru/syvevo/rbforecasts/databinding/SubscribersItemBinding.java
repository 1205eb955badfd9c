/*
 * Binds the subscribers_item layout, whose root is a MaterialCardView. inflate builds the tree and
 * bind resolves an ImageView, an AppCompatTextView, a TextView and a UserIconView by id, failing
 * on the first one that is absent. The resulting holder exposes the four views as public fields
 * and the card through getRoot.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class SubscribersItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final AppCompatTextView subBtn;

  @NonNull
  public final TextView userName;

  @NonNull
  public final UserIconView userPhoto;

  private SubscribersItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgExpert,
      @NonNull AppCompatTextView subBtn, @NonNull TextView userName,
      @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.imgExpert = imgExpert;
    this.subBtn = subBtn;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is left to the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscribers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribersItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imgExpert, subBtn, userName, userPhoto. If userName is missing,
    // imgExpert and subBtn are found, id is set to R.id.userName, and the break reports it.
    missingId: {
      id = R.id.imgExpert;
      ImageView imgExpert = ViewBindings.findChildViewById(rootView, id);
      if (imgExpert == null) {
        break missingId;
      }

      id = R.id.subBtn;
      // The result type is inferred from the variable, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException here rather than returning null.
      AppCompatTextView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new SubscribersItemBinding((MaterialCardView) rootView, imgExpert, subBtn, userName,
          userPhoto);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
