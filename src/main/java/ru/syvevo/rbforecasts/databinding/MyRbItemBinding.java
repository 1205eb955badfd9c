/*
 * Binds the my_rb_item layout, whose root is a MaterialCardView holding an ImageView and a
 * TextView, and exposes both children as final non-null fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class MyRbItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titleCard;

  private MyRbItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView img,
      @NonNull TextView titleCard) {
    this.rootView = rootView;
    this.img = img;
    this.titleCard = titleCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToRoot is false; passing parent only
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.my_rb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRbItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is checked before titleCard, so if both are absent the error names img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleCard;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after both children are found, so a root of another
      // type fails with ClassCastException.
      return new MyRbItemBinding((MaterialCardView) rootView, img, titleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
