/*
 * Holds typed references to the views of the away_player_goal_info layout, so callers can fill
 * them without looking them up again. Both inflate overloads create the layout and pass its root
 * to bind. bind can also be called on a view that was inflated elsewhere. bind finds nine required
 * descendants by id and builds the object. If a view is missing, it throws a NullPointerException
 * that names the resource, and a root that is not a ConstraintLayout fails the final cast. The
 * object holds only these final references, so one instance serves for as long as its views live.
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

public final class AwayPlayerGoalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind breaks out on any null
   * lookup before it reaches the constructor.
   */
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

  /**
   * The constructor is private, so bind is the only place instances are made; it stores each
   * argument as given and does no checks of its own.
   */
  private AwayPlayerGoalInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static AwayPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent but keeps the view detached; addView below then attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.away_player_goal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayPlayerGoalInfoBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block so that, after a break, it still holds the id
    // whose lookup failed, for the message below.
    int id;
    // Lookups run in a fixed order and the first null exits the block, so when several views are
    // absent only the earliest in this order is reported.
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

      // The ConstraintLayout cast runs only after all nine children are found, so a root of the
      // wrong type shows up as a ClassCastException rather than a missing-view error.
      return new AwayPlayerGoalInfoBinding((ConstraintLayout) rootView, additionalMinute,
          firstLineInfo, image, imageContainer, line, minute, penaltyOk, score, secondLineInfo);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // missing score view gives a message ending in id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
