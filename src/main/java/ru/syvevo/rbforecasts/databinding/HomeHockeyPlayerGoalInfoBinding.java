/*
 * Gives typed access to the eleven widgets of the home_hockey_player_goal_info layout: three info
 * text lines, two minute texts, a score, several images, a frame and a plain divider view. inflate
 * creates the layout unattached, adds it to the given parent only on request, and hands the root
 * to bind. bind looks each ID up beneath that root and either builds the binding or throws, naming
 * the first absent ID. The root is expected to be a ConstraintLayout.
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

public final class HomeHockeyPlayerGoalInfoBinding implements ViewBinding {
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
   * line is declared as a plain View, so a widget of any class carrying this ID satisfies bind.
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
   * The constructor is private, so a binding exists only after bind has confirmed all eleven
   * children.
   */
  private HomeHockeyPlayerGoalInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeHockeyPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHockeyPlayerGoalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does that only on request, so the
    // binding's root is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.home_hockey_player_goal_info, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHockeyPlayerGoalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so a break leaves id set to the child that was
    // missing.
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
      // Lookups are scoped to rootView, so IDs such as image or line that may also exist elsewhere
      // in the view tree resolve to this layout's own views.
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

      // rootView is cast to ConstraintLayout only after every child is found. A root of another
      // class throws ClassCastException rather than the missing-view error.
      return new HomeHockeyPlayerGoalInfoBinding((ConstraintLayout) rootView, additionalMinute,
          firstLineInfo, iconOkImg, image, imageFrame, imageSuspension, line, minute, score,
          secondLineInfo, thirdLineInfo);
    }
    // For example, if only third_line_info is missing, all ten earlier lookups succeed. id is left
    // as R.id.third_line_info, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
