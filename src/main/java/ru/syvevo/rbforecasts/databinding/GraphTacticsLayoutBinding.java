/*
 * Binds the tactics layout, whose root is itself the LinearLayout exposed as tacticsContainer, so
 * no child lookup happens. Callers either inflate it, optionally attaching it to a parent, or bind
 * a root that already exists.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class GraphTacticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the one root for both.
   */
  @NonNull
  public final LinearLayout tacticsContainer;

  private GraphTacticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tacticsContainer) {
    this.rootView = rootView;
    this.tacticsContainer = tacticsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done separately,
    // and attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.graph_tactics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the given root is not a LinearLayout.
    LinearLayout tacticsContainer = (LinearLayout) rootView;

    return new GraphTacticsLayoutBinding((LinearLayout) rootView, tacticsContainer);
  }
}
