/*
 * Binds graph_info_goal: a FrameLayout root, also exposed as container, containing a count text
 * and an icon image. inflate creates the tree detached and hands it to bind. bind fetches countTv,
 * then iconImg, below the root and throws naming the first id it cannot find.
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

public final class GraphInfoGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoGoalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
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
  public static GraphInfoGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated FrameLayout instead of the parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.graph_info_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoGoalBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      // Same object as rootView. A root that is not a FrameLayout throws ClassCastException here.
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

      return new GraphInfoGoalBinding((FrameLayout) rootView, container, countTv, iconImg);
    }
    // Example: if countTv is absent, the break happens before iconImg is looked up, so the message
    // names countTv even when iconImg is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
