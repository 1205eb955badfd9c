/*
 * Binds the contest_match_item_shimmer layout, giving a ConstraintLayout root and three children
 * typed only as View. The inflate overloads inflate the layout and pass it to bind, which finds
 * firstTeamNameTv, matchDay and view5 in that order and throws on the first absent one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestMatchItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so through this field only the View API is available, whatever class the
   * layout puts under this id.
   */
  @NonNull
  public final View firstTeamNameTv;

  @NonNull
  public final View matchDay;

  @NonNull
  public final View view5;

  private ContestMatchItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstTeamNameTv, @NonNull View matchDay, @NonNull View view5) {
    this.rootView = rootView;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchDay = matchDay;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestMatchItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestMatchItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.contest_match_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestMatchItemShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.firstTeamNameTv;
      View firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.matchDay;
      View matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ContestMatchItemShimmerBinding((ConstraintLayout) rootView, firstTeamNameTv,
          matchDay, view5);
    }
    // If view5 alone is missing, id was last set to R.id.view5 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
