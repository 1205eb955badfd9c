/*
 * Gives typed access to the graph_info_hockey_penalty layout: a root frame containing a count
 * text, an icon and a second "ok" icon. Callers inflate the layout, optionally attaching it to a
 * parent, and the resulting root is handed to bind. bind looks up all three children by id and
 * throws, naming the missing id, if any lookup fails. container and getRoot refer to the same
 * frame.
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

public final class GraphInfoHockeyPenaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final AppCompatImageView iconOkImg;

  private GraphInfoHockeyPenaltyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView countTv,
      @NonNull AppCompatImageView iconImg, @NonNull AppCompatImageView iconOkImg) {
    this.rootView = rootView;
    this.container = container;
    this.countTv = countTv;
    this.iconImg = iconImg;
    this.iconOkImg = iconOkImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoHockeyPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoHockeyPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is the layout's
    // own root. When attachment is requested, it is added to the parent explicitly here.
    View root = inflater.inflate(R.layout.graph_info_hockey_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoHockeyPenaltyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // A break from this block jumps past the return to the error code, with id still set to the
    // child being looked for. The three checks run in order, so a layout missing both icons
    // reports iconImg.
    missingId: {
      // If the layout's top element is not a FrameLayout, this cast throws a ClassCastException.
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

      id = R.id.iconOkImg;
      AppCompatImageView iconOkImg = ViewBindings.findChildViewById(rootView, id);
      if (iconOkImg == null) {
        break missingId;
      }

      return new GraphInfoHockeyPenaltyBinding((FrameLayout) rootView, container, countTv, iconImg,
          iconOkImg);
    }
    // The resource name gives the id in readable package:id/name form, so the thrown message
    // identifies the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
