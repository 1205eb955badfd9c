/*
 * Binds the graph_info_missed_penalty layout: a root frame containing a material card for the
 * count, a count text and an icon. Inflation creates the view tree from the layout, then bind
 * looks up each child by id. bind builds the binding only when all three are found, and otherwise
 * throws a NullPointerException naming the first missing one. The root frame is returned by
 * getRoot and also stored as container.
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

public final class GraphInfoMissedPenaltyBinding implements ViewBinding {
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

  private GraphInfoMissedPenaltyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialCardView countCard,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatImageView iconImg) {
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
  public static GraphInfoMissedPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoMissedPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, a supplied parent still provides layout parameters, but attaching is left
    // to the explicit addView below. Because of that, bind is given the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.graph_info_missed_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoMissedPenaltyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The checks run in the order countCard, countTv, iconImg, and leave this block at the first
    // null. For example, a layout lacking countCard is reported as countCard even if the other two
    // are also absent.
    missingId: {
      // A top element that is not a FrameLayout makes this cast throw a ClassCastException.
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

      return new GraphInfoMissedPenaltyBinding((FrameLayout) rootView, container, countCard,
          countTv, iconImg);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into its full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
