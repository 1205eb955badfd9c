/*
 * Binds the graph_info_r_card layout, whose single image view is itself the root, so image and
 * getRoot return the same object. bind performs no child lookups, so it cannot fail for a missing
 * id. It fails only on a null root or a root that is not an AppCompatImageView.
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

public final class GraphInfoRCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private GraphInfoRCardBinding(@NonNull AppCompatImageView rootView,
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
  public static GraphInfoRCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoRCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the image root, which bind requires.
    // A requested attach follows as a separate addView call.
    View root = inflater.inflate(R.layout.graph_info_r_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoRCardBinding bind(@NonNull View rootView) {
    // This check gives a null root an explicit "rootView" NullPointerException instead of letting
    // it pass through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so the root is simply cast. A non-image root throws a
    // ClassCastException here.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new GraphInfoRCardBinding((AppCompatImageView) rootView, image);
  }
}
