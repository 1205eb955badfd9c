/*
 * Holds the views of a two-team statistics bar: an image and a percentage text for each team, one
 * ProgressBar and a title, under a ConstraintLayout root. The constructor is private and called
 * only from bind, so every instance comes from bind, either directly with an existing root or
 * through the inflate overloads. Bind resolves the six children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class StatisticBarAllGoalsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstTeamImg;

  @NonNull
  public final TextView firstTeamProc;

  @NonNull
  public final ImageView secondTeamImg;

  @NonNull
  public final TextView secondTeamProc;

  /**
   * A single ProgressBar serves both teams, while each team has its own image and percentage text.
   */
  @NonNull
  public final ProgressBar teamsProgress;

  @NonNull
  public final TextView title;

  private StatisticBarAllGoalsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstTeamImg, @NonNull TextView firstTeamProc,
      @NonNull ImageView secondTeamImg, @NonNull TextView secondTeamProc,
      @NonNull ProgressBar teamsProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstTeamImg = firstTeamImg;
    this.firstTeamProc = firstTeamProc;
    this.secondTeamImg = secondTeamImg;
    this.secondTeamProc = secondTeamProc;
    this.teamsProgress = teamsProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBarAllGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBarAllGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent giving layout params only; the optional addView below is
    // the sole attach step.
    View root = inflater.inflate(R.layout.statistic_bar_all_goals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBarAllGoalsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first team, second team, progress bar, title; when several views are absent only
    // the earliest in that order is reported.
    missingId: {
      id = R.id.firstTeamImg;
      ImageView firstTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamImg == null) {
        break missingId;
      }

      id = R.id.firstTeamProc;
      TextView firstTeamProc = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamProc == null) {
        break missingId;
      }

      id = R.id.secondTeamImg;
      ImageView secondTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamImg == null) {
        break missingId;
      }

      id = R.id.secondTeamProc;
      TextView secondTeamProc = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamProc == null) {
        break missingId;
      }

      id = R.id.teamsProgress;
      // The declared ProgressBar type fixes the lookup's result type, so a non-ProgressBar view
      // with this id fails with ClassCastException instead of returning null.
      ProgressBar teamsProgress = ViewBindings.findChildViewById(rootView, id);
      if (teamsProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child has been found at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new StatisticBarAllGoalsLayoutBinding((ConstraintLayout) rootView, firstTeamImg,
          firstTeamProc, secondTeamImg, secondTeamProc, teamsProgress, title);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
