/*
 * Binds the notification_item layout, a MaterialCardView holding two ImageViews (img, notyMarker)
 * and three TextViews (notificationTxt, time, title). The inflate overloads create the card and
 * call bind. bind looks up the five children in a fixed order and stops at the first one that is
 * missing. Only when all five are found does it cast the root and construct the binding, so every
 * public field of a returned instance is non-null.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final ImageView notyMarker;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private NotificationItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView img,
      @NonNull TextView notificationTxt, @NonNull ImageView notyMarker, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.notificationTxt = notificationTxt;
    this.notyMarker = notyMarker;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the view is added to the parent
    // afterwards and is then bound.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always holds the child being searched for. For
      // example, if img and notificationTxt are found but noty_marker is not, the break leaves id
      // at R.id.noty_marker, and time and title are never looked up.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.notificationTxt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.noty_marker;
      ImageView notyMarker = ViewBindings.findChildViewById(rootView, id);
      if (notyMarker == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The card is cast and the binding is created only after all five lookups succeed.
      return new NotificationItemBinding((MaterialCardView) rootView, img, notificationTxt,
          notyMarker, time, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // the layout id as text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
