/*
 * Holds typed references into the graph_info_hockey_goal layout: a root frame with a count text
 * and an icon image. A caller inflates the layout, or passes an existing root to bind. bind
 * resolves the two children by id before constructing the binding, so a returned instance never
 * has a missing child. The container field and getRoot return the same frame object.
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

import ru.syvevo.rbforecasts.R;

public final class GraphInfoHockeyGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoHockeyGoalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView countTv,
      @NonNull AppCompatImageView iconImg) {
    this.rootView = rootView;
    this.container = container;
    this.countTv = countTv;
    this.iconImg = iconImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoHockeyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoHockeyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. It is added as the view's parent only
    // when attachToParent is true. If it were attached at this step, inflate would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.graph_info_hockey_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoHockeyGoalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The id variable always holds the id being searched for, so a break from this labeled block
    // leaves the failing id there for the error below. For example, a layout without iconImg
    // passes the countTv check, then stops at iconImg.
    missingId: {
      // Casting the root to FrameLayout fails with a ClassCastException if the layout's top
      // element is a different view type.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.countTv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      return new GraphInfoHockeyGoalBinding((FrameLayout) rootView, container, countTv, iconImg);
    }
    // A missing child is reported by its resource name rather than its integer, which makes a
    // mismatched layout file easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
