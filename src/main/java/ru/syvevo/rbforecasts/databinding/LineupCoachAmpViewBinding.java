/*
 * Binds the five required children of a lineup_coach_amp_view tree, rooted in a LinearLayout, to
 * public fields: two ShapeableImageViews, a ConstraintLayout and two TextViews. Callers either
 * inflate through the overloads, which end in bind, or call bind on an existing tree. bind checks
 * ids in a fixed order, coach_flag through name_coach, and builds the instance only after all five
 * are found. The fields are final, so one instance stays tied to the views it was bound to.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class LineupCoachAmpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coachFlag;

  @NonNull
  public final ConstraintLayout coachLogo;

  @NonNull
  public final TextView coachNumber;

  @NonNull
  public final ShapeableImageView coachPhoto;

  @NonNull
  public final TextView nameCoach;

  private LineupCoachAmpViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coachFlag, @NonNull ConstraintLayout coachLogo,
      @NonNull TextView coachNumber, @NonNull ShapeableImageView coachPhoto,
      @NonNull TextView nameCoach) {
    this.rootView = rootView;
    this.coachFlag = coachFlag;
    this.coachLogo = coachLogo;
    this.coachNumber = coachNumber;
    this.coachPhoto = coachPhoto;
    this.nameCoach = nameCoach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupCoachAmpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupCoachAmpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs. parent, if
    // passed, only lends layout params, and the manual addView needs it to be non-null.
    View root = inflater.inflate(R.layout.lineup_coach_amp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupCoachAmpViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw below with id holding the id that was
    // not found; reaching the return means every view was found.
    missingId: {
      id = R.id.coach_flag;
      ShapeableImageView coachFlag = ViewBindings.findChildViewById(rootView, id);
      if (coachFlag == null) {
        break missingId;
      }

      id = R.id.coach_logo;
      ConstraintLayout coachLogo = ViewBindings.findChildViewById(rootView, id);
      if (coachLogo == null) {
        break missingId;
      }

      id = R.id.coach_number;
      TextView coachNumber = ViewBindings.findChildViewById(rootView, id);
      if (coachNumber == null) {
        break missingId;
      }

      id = R.id.coach_photo;
      ShapeableImageView coachPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coachPhoto == null) {
        break missingId;
      }

      id = R.id.name_coach;
      TextView nameCoach = ViewBindings.findChildViewById(rootView, id);
      if (nameCoach == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a tree whose root is not a
      // LinearLayout.
      return new LineupCoachAmpViewBinding((LinearLayout) rootView, coachFlag, coachLogo,
          coachNumber, coachPhoto, nameCoach);
    }
    // Example: with coach_photo absent, coach_flag, coach_logo and coach_number pass, id holds
    // R.id.coach_photo, and the message ends in id/coach_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
