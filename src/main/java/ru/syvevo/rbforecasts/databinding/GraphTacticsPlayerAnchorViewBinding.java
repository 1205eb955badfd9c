/*
 * Binds the player anchor layout, a single view that serves both as the root and as anchorView.
 * inflate creates it and may add it to a parent; bind only checks for null and wraps whatever view
 * it is given.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class GraphTacticsPlayerAnchorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView; since no cast is applied, any View type is accepted as the anchor.
   */
  @NonNull
  public final View anchorView;

  private GraphTacticsPlayerAnchorViewBinding(@NonNull View rootView, @NonNull View anchorView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsPlayerAnchorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsPlayerAnchorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the addView below is the only attach step; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.graph_tactics_player_anchor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsPlayerAnchorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup or cast is done, so bind cannot fail for a non-null view.
    View anchorView = rootView;

    return new GraphTacticsPlayerAnchorViewBinding(rootView, anchorView);
  }
}
