/*
 * Binds the tactics line layout, whose ConstraintLayout root is also exposed as
 * tacticsLineContainer, so there is nothing to look up by id. inflate creates the root, optionally
 * adds it to a parent, and then wraps it through bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class GraphTacticsLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; the two fields differ only in name.
   */
  @NonNull
  public final ConstraintLayout tacticsLineContainer;

  private GraphTacticsLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tacticsLineContainer) {
    this.rootView = rootView;
    this.tacticsLineContainer = tacticsLineContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params are not resolved against any
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params; the root is added below
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.graph_tactics_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any View but casts it, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout tacticsLineContainer = (ConstraintLayout) rootView;

    return new GraphTacticsLineLayoutBinding((ConstraintLayout) rootView, tacticsLineContainer);
  }
}
