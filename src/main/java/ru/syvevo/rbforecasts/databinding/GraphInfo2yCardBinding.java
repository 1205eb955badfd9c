/*
 * Binds graph_info_2y_card, whose whole tree is a single AppCompatImageView. No child lookup is
 * needed, and rootView and image are that same view.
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

public final class GraphInfo2yCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private GraphInfo2yCardBinding(@NonNull AppCompatImageView rootView,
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
  public static GraphInfo2yCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfo2yCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so root is the image view itself. The manual addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.graph_info_2y_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfo2yCardBinding bind(@NonNull View rootView) {
    // A null rootView fails at once with the message rootView, rather than producing a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatImageView throws ClassCastException here.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new GraphInfo2yCardBinding((AppCompatImageView) rootView, image);
  }
}
