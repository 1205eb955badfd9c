/*
 * Holds typed references to the views of the home_player_goal_info layout, so callers can fill in
 * goal details without looking views up by ID again. Either inflate overload builds the layout and
 * hands its root to bind. bind finds each of the nine required child views and passes them, with
 * the root, to the private constructor. bind can also be called directly on a view that was
 * inflated elsewhere. All fields are final and set once, so an instance always refers to the view
 * tree it was bound to.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * The constructor is private, so instances come only from inflate or bind; getRoot exposes the top
 * ConstraintLayout, which callers add to or read from the screen.
 */
public final class HomePlayerGoalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalMinute;

  @NonNull
  public final TextView firstLineInfo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ImageView penaltyOk;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView secondLineInfo;

  private HomePlayerGoalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalMinute, @NonNull TextView firstLineInfo,
      @NonNull ImageView image, @NonNull FrameLayout imageContainer, @NonNull View line,
      @NonNull TextView minute, @NonNull ImageView penaltyOk, @NonNull TextView score,
      @NonNull TextView secondLineInfo) {
    this.rootView = rootView;
    this.additionalMinute = additionalMinute;
    this.firstLineInfo = firstLineInfo;
    this.image = image;
    this.imageContainer = imageContainer;
    this.line = line;
    this.minute = minute;
    this.penaltyOk = penaltyOk;
    this.score = score;
    this.secondLineInfo = secondLineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while
    // leaving attachment to the addView below; when attachToParent is true the caller must supply
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_player_goal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlayerGoalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before the lookup, and the steps run in this fixed order. For
    // example, if additional_minute is found but first_line_info is not, the block exits at the
    // second check with id = R.id.first_line_info, and later views are never searched.
    missingId: {
      id = R.id.additional_minute;
      TextView additionalMinute = ViewBindings.findChildViewById(rootView, id);
      if (additionalMinute == null) {
        break missingId;
      }

      id = R.id.first_line_info;
      TextView firstLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstLineInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.penaltyOk;
      ImageView penaltyOk = ViewBindings.findChildViewById(rootView, id);
      if (penaltyOk == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.second_line_info;
      TextView secondLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondLineInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new HomePlayerGoalInfoBinding((ConstraintLayout) rootView, additionalMinute,
          firstLineInfo, image, imageContainer, line, minute, penaltyOk, score, secondLineInfo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
