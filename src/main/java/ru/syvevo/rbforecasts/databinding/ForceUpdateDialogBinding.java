/*
 * Binds the forced-update dialog layout, a ScrollView root holding a title, a message text, an
 * image and an update button. inflate creates the view detached, adds it to a parent only on
 * request, and bind resolves the four children in order before building the holder; the first
 * missing id ends bind with a NullPointerException naming it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appOutdated;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updateImage;

  /**
   * Exposed as a plain Button; any click handling is attached by whoever holds this binding.
   */
  @NonNull
  public final Button updateRb;

  private ForceUpdateDialogBinding(@NonNull ScrollView rootView, @NonNull TextView appOutdated,
      @NonNull TextView title, @NonNull ImageView updateImage, @NonNull Button updateRb) {
    this.rootView = rootView;
    this.appOutdated = appOutdated;
    this.title = title;
    this.updateImage = updateImage;
    this.updateRb = updateRb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.force_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.app_outdated;
      TextView appOutdated = ViewBindings.findChildViewById(rootView, id);
      if (appOutdated == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_image;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.update_rb;
      Button updateRb = ViewBindings.findChildViewById(rootView, id);
      if (updateRb == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all four children
      // were found.
      return new ForceUpdateDialogBinding((ScrollView) rootView, appOutdated, title, updateImage,
          updateRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
