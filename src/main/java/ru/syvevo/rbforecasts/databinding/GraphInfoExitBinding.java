/*
 * Holds typed references into graph_info_exit: its MaterialCardView root, which doubles as
 * container, and the icon, inner FrameLayout and minutes text inside it. inflate builds the tree
 * detached, optionally attaches it, and calls bind. bind finds iconImg, layout and minutesTv
 * beneath the root in that order and throws a NullPointerException for the first one not present.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoExitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final AppCompatImageView iconImg;

  /**
   * A child FrameLayout located by R.id.layout. It is a different view from the root card held in
   * container.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatTextView minutesTv;

  private GraphInfoExitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull AppCompatImageView iconImg,
      @NonNull FrameLayout layout, @NonNull AppCompatTextView minutesTv) {
    this.rootView = rootView;
    this.container = container;
    this.iconImg = iconImg;
    this.layout = layout;
    this.minutesTv = minutesTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card comes back standalone, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card. addView then attaches it,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.graph_info_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoExitBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      // Cast first, so a root that is not a MaterialCardView throws ClassCastException rather than
      // a missing-id error.
      MaterialCardView container = (MaterialCardView) rootView;
      id = R.id.iconImg;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.minutesTv;
      AppCompatTextView minutesTv = ViewBindings.findChildViewById(rootView, id);
      if (minutesTv == null) {
        break missingId;
      }

      return new GraphInfoExitBinding((MaterialCardView) rootView, container, iconImg, layout,
          minutesTv);
    }
    // The name comes from the last value of id. For example, it is the layout id if iconImg was
    // found but layout was not, because the later lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
