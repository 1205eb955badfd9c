/*
 * Gives typed access to the two parallel groups of views in lineup_coach_view. The first and
 * second groups each have a name TextView, a flag ShapeableImageView, a logo FrameLayout and a
 * number TextView. The inflate overloads produce the tree and hand it to bind. bind resolves all
 * eight ids, first group then second, and constructs the binding only when none is absent. The
 * fields mirror each other name for name, so code that fills the two groups can treat them alike.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class LineupCoachViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstCoach;

  @NonNull
  public final ShapeableImageView firstCoachFlag;

  @NonNull
  public final FrameLayout firstCoachLogo;

  @NonNull
  public final TextView firstCoachNumber;

  @NonNull
  public final TextView secondCoach;

  @NonNull
  public final ShapeableImageView secondCoachFlag;

  @NonNull
  public final FrameLayout secondCoachLogo;

  @NonNull
  public final TextView secondCoachNumber;

  private LineupCoachViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstCoach,
      @NonNull ShapeableImageView firstCoachFlag, @NonNull FrameLayout firstCoachLogo,
      @NonNull TextView firstCoachNumber, @NonNull TextView secondCoach,
      @NonNull ShapeableImageView secondCoachFlag, @NonNull FrameLayout secondCoachLogo,
      @NonNull TextView secondCoachNumber) {
    this.rootView = rootView;
    this.firstCoach = firstCoach;
    this.firstCoachFlag = firstCoachFlag;
    this.firstCoachLogo = firstCoachLogo;
    this.firstCoachNumber = firstCoachNumber;
    this.secondCoach = secondCoach;
    this.secondCoachFlag = secondCoachFlag;
    this.secondCoachLogo = secondCoachLogo;
    this.secondCoachNumber = secondCoachNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupCoachViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root of lineup_coach_view are not applied;
    // pass the intended container to the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupCoachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new LinearLayout root instead of parent.
    // Attaching happens below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lineup_coach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupCoachViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned right before each lookup, so the throw below reports the first absent view
    // in this order. Any absent views after it go unreported until that one is present.
    missingId: {
      id = R.id.first_coach;
      TextView firstCoach = ViewBindings.findChildViewById(rootView, id);
      if (firstCoach == null) {
        break missingId;
      }

      id = R.id.first_coach_flag;
      ShapeableImageView firstCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstCoachFlag == null) {
        break missingId;
      }

      id = R.id.first_coach_logo;
      FrameLayout firstCoachLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstCoachLogo == null) {
        break missingId;
      }

      id = R.id.first_coach_number;
      TextView firstCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstCoachNumber == null) {
        break missingId;
      }

      // The second group is checked only after all four views of the first group were found.
      id = R.id.second_coach;
      TextView secondCoach = ViewBindings.findChildViewById(rootView, id);
      if (secondCoach == null) {
        break missingId;
      }

      id = R.id.second_coach_flag;
      ShapeableImageView secondCoachFlag = ViewBindings.findChildViewById(rootView, id);
      if (secondCoachFlag == null) {
        break missingId;
      }

      id = R.id.second_coach_logo;
      FrameLayout secondCoachLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondCoachLogo == null) {
        break missingId;
      }

      id = R.id.second_coach_number;
      TextView secondCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondCoachNumber == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException, not the missing-view exception, when the
      // root has another type.
      return new LineupCoachViewBinding((LinearLayout) rootView, firstCoach, firstCoachFlag,
          firstCoachLogo, firstCoachNumber, secondCoach, secondCoachFlag, secondCoachLogo,
          secondCoachNumber);
    }
    // getResourceName gives the package:type/name form, so a missing second_coach_logo yields a
    // message ending in id/second_coach_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
