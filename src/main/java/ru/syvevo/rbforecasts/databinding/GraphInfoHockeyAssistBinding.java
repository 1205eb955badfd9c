/*
 * Wraps the graph_info_hockey_assist layout, a frame holding a count text and an icon, so callers
 * get typed view references instead of repeated id lookups. Both inflate variants build the view
 * tree and pass its root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first one it cannot find. The root frame is exposed both through getRoot and through
 * the container field, and both refer to the same object.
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

public final class GraphInfoHockeyAssistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoHockeyAssistBinding(@NonNull FrameLayout rootView,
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
  public static GraphInfoHockeyAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoHockeyAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching yet.
    // Attachment happens below only when requested, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.graph_info_hockey_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoHockeyAssistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The children are checked in order, countTv then iconImg, and the block is left at the first
    // failure. If both are missing, only countTv is reported.
    missingId: {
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

      return new GraphInfoHockeyAssistBinding((FrameLayout) rootView, container, countTv, iconImg);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // reads as a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
