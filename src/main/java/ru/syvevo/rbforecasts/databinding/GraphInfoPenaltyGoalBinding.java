/*
 * Binds the graph_info_penalty_goal layout, whose root is a ConstraintLayout holding a material
 * card, a count text and an icon. Either inflate overload builds the tree and forwards its root to
 * bind. bind resolves the three children by id in a fixed order and throws a NullPointerException
 * with the first missing id's name. A returned binding therefore has every field set, and
 * container is the root itself.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class GraphInfoPenaltyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView countCard;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatImageView iconImg;

  private GraphInfoPenaltyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView countCard,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatImageView iconImg) {
    this.rootView = rootView;
    this.container = container;
    this.countCard = countCard;
    this.countTv = countTv;
    this.iconImg = iconImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphInfoPenaltyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphInfoPenaltyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. A non-null parent
    // is used only for layout parameters. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.graph_info_penalty_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphInfoPenaltyGoalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id for the code after this
    // block. With countTv missing, the countCard check passes, the countTv check breaks, and
    // iconImg is never searched.
    missingId: {
      // This cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new GraphInfoPenaltyGoalBinding((ConstraintLayout) rootView, container, countCard,
          countTv, iconImg);
    }
    // This code runs only when a lookup returned null. The resource name of that id makes the
    // exception message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
