/*
 * Binds the graph_info_y_card layout, which consists of one image view acting as its own root, so
 * image and getRoot return the same view. Because bind looks up no children, the only ways it can
 * fail are a null root or a root of another type.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoYCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private GraphInfoYCardBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoYCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoYCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the image itself. When requested, the image is
    // added to the parent in a separate step.
    View root = inflater.inflate(R.layout.graph_info_y_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoYCardBinding bind(@NonNull View rootView) {
    // An explicit null check means a null root fails with a NullPointerException labelled
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without child views there is nothing to search. The root is cast, and a root that is not an
    // AppCompatImageView throws a ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new GraphInfoYCardBinding((AppCompatImageView) rootView, image);
  }
}
