/*
 * Binds camera_item, a FrameLayout root holding an image and an inner FrameLayout. bind requires
 * both children and otherwise throws with the missing ID's name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CameraItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  /**
   * Found as a child of the root, so unlike a root-aliased field it is a distinct FrameLayout from
   * getRoot().
   */
  @NonNull
  public final FrameLayout itemCamera;

  private CameraItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraImg,
      @NonNull FrameLayout itemCamera) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.itemCamera = itemCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added afterwards, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // cameraImg is checked first. If both are missing, the report names cameraImg because the
    // block breaks before itemCamera is searched.
    missingId: {
      id = R.id.cameraImg;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.itemCamera;
      FrameLayout itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CameraItemBinding((FrameLayout) rootView, cameraImg, itemCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
