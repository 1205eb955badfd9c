/*
 * Binds a lineup_single_player_amp_item tree whose root LinearLayout is exposed both through
 * getRoot() and as lineupsContainer. bind also resolves eight children: coach_flag, coach_logo,
 * coach_number, coach_photo, divider, first_container, name_coach and name_position. The five
 * coach views use the same ids as LineupCoachAmpViewBinding, and divider and first_container use
 * the same ids as LineupSinglePlayerItemBinding. Both inflate overloads end in bind, and a binding
 * exists only when all eight were found.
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

public final class LineupSinglePlayerAmpItemBinding implements ViewBinding {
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
  public final View divider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout lineupsContainer;

  @NonNull
  public final TextView nameCoach;

  @NonNull
  public final TextView namePosition;

  private LineupSinglePlayerAmpItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coachFlag, @NonNull ConstraintLayout coachLogo,
      @NonNull TextView coachNumber, @NonNull ShapeableImageView coachPhoto, @NonNull View divider,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout lineupsContainer,
      @NonNull TextView nameCoach, @NonNull TextView namePosition) {
    this.rootView = rootView;
    this.coachFlag = coachFlag;
    this.coachLogo = coachLogo;
    this.coachNumber = coachNumber;
    this.coachPhoto = coachPhoto;
    this.divider = divider;
    this.firstContainer = firstContainer;
    this.lineupsContainer = lineupsContainer;
    this.nameCoach = nameCoach;
    this.namePosition = namePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupSinglePlayerAmpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupSinglePlayerAmpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root so bind can cast it. parent only
    // supplies layout params, and addView below requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lineup_single_player_amp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupSinglePlayerAmpItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, control jumps past the return to the throw, with id still naming
    // the view just searched.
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

      id = R.id.divider;
      // divider is typed as plain View, so any view class with that id passes. The other lookups
      // are cast to their declared types at assignment and throw ClassCastException on a mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      // There is no lookup and no id change here: the root is cast directly, so a root of another
      // type throws ClassCastException before name_coach is checked.
      LinearLayout lineupsContainer = (LinearLayout) rootView;

      id = R.id.name_coach;
      TextView nameCoach = ViewBindings.findChildViewById(rootView, id);
      if (nameCoach == null) {
        break missingId;
      }

      id = R.id.name_position;
      TextView namePosition = ViewBindings.findChildViewById(rootView, id);
      if (namePosition == null) {
        break missingId;
      }

      return new LineupSinglePlayerAmpItemBinding((LinearLayout) rootView, coachFlag, coachLogo,
          coachNumber, coachPhoto, divider, firstContainer, lineupsContainer, nameCoach,
          namePosition);
    }
    // Example: if name_position is the only absent view, the seven earlier lookups and the root
    // cast succeed, and the message ends in id/name_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
