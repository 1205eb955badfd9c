/*
 * Binds the away_hockey_player_goal_info layout, rooted in a ConstraintLayout, to eleven child
 * views: text views for minutes, score and three info lines, several image views, an image frame
 * and a plain View. The two inflate overloads create the tree and defer to bind. bind resolves all
 * eleven children one by one and either builds the holder or throws, naming the first missing id.
 * Every field is final and set once, so the holder only gives access and never queries the layout
 * again.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AwayHockeyPlayerGoalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalMinute;

  @NonNull
  public final TextView firstLineInfo;

  @NonNull
  public final AppCompatImageView iconOkImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView imageSuspension;

  /**
   * This field is typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView secondLineInfo;

  @NonNull
  public final TextView thirdLineInfo;

  /**
   * The constructor takes the root plus all eleven children in the order bind passes them. Several
   * parameters share the TextView or ImageView type, so reordering them would silently swap fields
   * without a compile error.
   */
  private AwayHockeyPlayerGoalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalMinute, @NonNull TextView firstLineInfo,
      @NonNull AppCompatImageView iconOkImg, @NonNull ImageView image,
      @NonNull FrameLayout imageFrame, @NonNull ImageView imageSuspension, @NonNull View line,
      @NonNull TextView minute, @NonNull TextView score, @NonNull TextView secondLineInfo,
      @NonNull TextView thirdLineInfo) {
    this.rootView = rootView;
    this.additionalMinute = additionalMinute;
    this.firstLineInfo = firstLineInfo;
    this.iconOkImg = iconOkImg;
    this.image = image;
    this.imageFrame = imageFrame;
    this.imageSuspension = imageSuspension;
    this.line = line;
    this.minute = minute;
    this.score = score;
    this.secondLineInfo = secondLineInfo;
    this.thirdLineInfo = thirdLineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwayHockeyPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayHockeyPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when asked, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.away_hockey_player_goal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayHockeyPlayerGoalInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups follow declaration order, from additional_minute to third_line_info. For example, if
    // only score is missing, the eight lookups before it succeed, id is left at score, and the two
    // info lines after it are never searched.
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

      id = R.id.iconOkImg;
      AppCompatImageView iconOkImg = ViewBindings.findChildViewById(rootView, id);
      if (iconOkImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageSuspension;
      ImageView imageSuspension = ViewBindings.findChildViewById(rootView, id);
      if (imageSuspension == null) {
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

      id = R.id.third_line_info;
      TextView thirdLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineInfo == null) {
        break missingId;
      }

      // This line is reached only after all eleven checks pass. The root cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new AwayHockeyPlayerGoalInfoBinding((ConstraintLayout) rootView, additionalMinute,
          firstLineInfo, iconOkImg, image, imageFrame, imageSuspension, line, minute, score,
          secondLineInfo, thirdLineInfo);
    }
    // getResourceName turns the integer id left by the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
