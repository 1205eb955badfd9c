/*
 * Wraps the graph_info_goal_pass layout, a FrameLayout root exposed as container with a count text
 * and an icon image inside, in final typed fields. Both inflate overloads end in bind. bind
 * resolves countTv and then iconImg under the root and throws a NullPointerException naming
 * whichever is absent first.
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

public final class GraphInfoGoalPassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoGoalPassBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatImageView iconImg) {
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
  public static GraphInfoGoalPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoGoalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater so that root stays the
    // FrameLayout. This needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.graph_info_goal_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoGoalPassBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      // Cast, not lookup: any other root type throws ClassCastException before the child ids are
      // checked.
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

      return new GraphInfoGoalPassBinding((FrameLayout) rootView, container, countTv, iconImg);
    }
    // The id reported is the one assigned just before the failing lookup, for example iconImg when
    // countTv was found but iconImg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
