/*
 * Gives typed access to the expert_item_shimmer layout, whose two children reuse the forecasterImg
 * and forecasterNameTv ids from expert_item. inflate builds the tree and passes it to bind. bind
 * finds both children beneath a LinearLayout root, or throws a NullPointerException naming the
 * first missing id. The shared ids do not clash, because each bind searches only beneath the root
 * it is given.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ExpertItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it, not image or text setters.
   */
  @NonNull
  public final View forecasterImg;

  @NonNull
  public final View forecasterNameTv;

  private ExpertItemShimmerBinding(@NonNull LinearLayout rootView, @NonNull View forecasterImg,
      @NonNull View forecasterNameTv) {
    this.rootView = rootView;
    this.forecasterImg = forecasterImg;
    this.forecasterNameTv = forecasterNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate path as the other layouts: parent only supplies layout params unless
    // attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.expert_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertItemShimmerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // forecasterImg is checked first, so if both children are absent the message names
      // forecasterImg.
      id = R.id.forecasterImg;
      View forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      View forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not a ConstraintLayout as in expert_item; any other
      // root type makes this cast throw.
      return new ExpertItemShimmerBinding((LinearLayout) rootView, forecasterImg, forecasterNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
