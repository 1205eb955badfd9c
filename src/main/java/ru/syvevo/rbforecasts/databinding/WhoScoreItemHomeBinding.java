/*
 * Holds typed references to the views of the who_score_item_home layout, looked up once so later
 * code does not search the tree again. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. bind resolves seven children in order and
 * fails fast at the first one missing. The fields and lookup order are the same as in
 * WhoScoreItemBinding; only the inflated layout differs.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class WhoScoreItemHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the root view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout awayContainerItem;

  @NonNull
  public final ConstraintLayout homeContainerItem;

  @NonNull
  public final TextView indexGoal;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final TextView removeBtn;

  private WhoScoreItemHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout awayContainerItem, @NonNull ConstraintLayout homeContainerItem,
      @NonNull TextView indexGoal, @NonNull LinearLayout linearLayout8,
      @NonNull ImageView logoAway, @NonNull ImageView logoHome, @NonNull TextView removeBtn) {
    this.rootView = rootView;
    this.awayContainerItem = awayContainerItem;
    this.homeContainerItem = homeContainerItem;
    this.indexGoal = indexGoal;
    this.linearLayout8 = linearLayout8;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhoScoreItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must place the returned
    // root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhoScoreItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters while attaching stays off.
    // The view is then added by hand only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.who_score_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhoScoreItemHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each null result breaks out here with id left at the view that failed. The error path after
    // the block therefore reports that exact view, for instance R.id.logoAway if the fifth lookup
    // fails.
    missingId: {
      id = R.id.away_container_item;
      ConstraintLayout awayContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (awayContainerItem == null) {
        break missingId;
      }

      id = R.id.home_container_item;
      ConstraintLayout homeContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (homeContainerItem == null) {
        break missingId;
      }

      id = R.id.index_goal;
      TextView indexGoal = ViewBindings.findChildViewById(rootView, id);
      if (indexGoal == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.logoAway;
      ImageView logoAway = ViewBindings.findChildViewById(rootView, id);
      if (logoAway == null) {
        break missingId;
      }

      id = R.id.logoHome;
      ImageView logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type gives a
      // ClassCastException rather than a missing-view error.
      return new WhoScoreItemHomeBinding((ConstraintLayout) rootView, awayContainerItem,
          homeContainerItem, indexGoal, linearLayout8, logoAway, logoHome, removeBtn);
    }
    // Converts the int id to its resource name so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
