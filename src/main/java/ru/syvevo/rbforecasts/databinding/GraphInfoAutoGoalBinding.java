/*
 * Wraps the graph_info_auto_goal layout, a FrameLayout holding a count card, a count text and an
 * icon image, in a binding with final typed fields. The inflate overloads create the tree
 * unattached, optionally add it to the parent, and pass it to bind. bind resolves countCard,
 * countTv and iconImg in that order. container is the root FrameLayout itself, not a child.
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

public final class GraphInfoAutoGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView countCard;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoAutoGoalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialCardView countCard, @NonNull AppCompatTextView countTv,
      @NonNull AppCompatImageView iconImg) {
    this.rootView = rootView;
    this.container = container;
    this.countCard = countCard;
    this.countTv = countTv;
    this.iconImg = iconImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoAutoGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is created standalone, with no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoAutoGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps root as the FrameLayout, not the parent the inflater would otherwise
    // return. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.graph_info_auto_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoAutoGoalBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException and
      // no missing-id message is built.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.countCard;
      MaterialCardView countCard = ViewBindings.findChildViewById(rootView, id);
      if (countCard == null) {
        break missingId;
      }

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

      return new GraphInfoAutoGoalBinding((FrameLayout) rootView, container, countCard, countTv,
          iconImg);
    }
    // For example, if countCard and countTv exist but iconImg does not, id is R.id.iconImg here
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
