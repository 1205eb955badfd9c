/*
 * Binds the match_item_layout tree, a ConstraintLayout root with 20 required children, into one
 * immutable object of public fields. inflate always inflates without attaching, optionally adds
 * the root to the parent, then delegates to bind. bind looks up each id in alphabetical field
 * order, stops at the first absent one and throws naming it. Besides ordinary text and image
 * views, two Barrier helpers and an inner ConstraintLayout are looked up the same way, so each
 * must carry its id in the layout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.matches.MatchLogoView;

public final class MatchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contestBadge;

  /**
   * Plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstScoreTv;

  /**
   * Custom view type; the lookup result is cast to MatchLogoView on assignment in bind.
   */
  @NonNull
  public final MatchLogoView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final AppCompatTextView forecastsCount;

  @NonNull
  public final TextView leagueText;

  @NonNull
  public final View left;

  @NonNull
  public final TextView liveTxt;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchTime;

  @NonNull
  public final AppCompatImageView pointIcon;

  @NonNull
  public final View right;

  @NonNull
  public final AppCompatImageView rightArrowIcon;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final AppCompatTextView secondScoreTv;

  @NonNull
  public final MatchLogoView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final ConstraintLayout toForecastsContainer;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Takes twenty views plus the root, in the same order bind finds them; swapping two arguments of
   * the same type would still compile but mislabel the fields.
   */
  private MatchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contestBadge, @NonNull View divider,
      @NonNull AppCompatTextView firstScoreTv, @NonNull MatchLogoView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamNameTv, @NonNull AppCompatTextView forecastsCount,
      @NonNull TextView leagueText, @NonNull View left, @NonNull TextView liveTxt,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchTime,
      @NonNull AppCompatImageView pointIcon, @NonNull View right,
      @NonNull AppCompatImageView rightArrowIcon, @NonNull Barrier scoreBarrier,
      @NonNull AppCompatTextView secondScoreTv, @NonNull MatchLogoView secondTeamLogo,
      @NonNull AppCompatTextView secondTeamNameTv, @NonNull ConstraintLayout toForecastsContainer,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.contestBadge = contestBadge;
    this.divider = divider;
    this.firstScoreTv = firstScoreTv;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.forecastsCount = forecastsCount;
    this.leagueText = leagueText;
    this.left = left;
    this.liveTxt = liveTxt;
    this.matchDay = matchDay;
    this.matchTime = matchTime;
    this.pointIcon = pointIcon;
    this.right = right;
    this.rightArrowIcon = rightArrowIcon;
    this.scoreBarrier = scoreBarrier;
    this.secondScoreTv = secondScoreTv;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.toForecastsContainer = toForecastsContainer;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here even when the caller asks for it, so the returned root is this
    // layout's ConstraintLayout; attaching happens in the next step.
    View root = inflater.inflate(R.layout.match_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the absent view.
    int id;
    // Breaking out skips the return and lands on the error path, so the first absent id in this
    // order is the one reported.
    missingId: {
      id = R.id.contestBadge;
      // findChildViewById searches below the root, and the assignment casts to TextView, so a view
      // of the wrong class throws ClassCastException instead of causing a break.
      TextView contestBadge = ViewBindings.findChildViewById(rootView, id);
      if (contestBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstScoreTv;
      AppCompatTextView firstScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreTv == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      MatchLogoView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamNameTv;
      AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.forecastsCount;
      AppCompatTextView forecastsCount = ViewBindings.findChildViewById(rootView, id);
      if (forecastsCount == null) {
        break missingId;
      }

      id = R.id.leagueText;
      TextView leagueText = ViewBindings.findChildViewById(rootView, id);
      if (leagueText == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.liveTxt;
      TextView liveTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveTxt == null) {
        break missingId;
      }

      id = R.id.matchDay;
      AppCompatTextView matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      AppCompatImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      AppCompatImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      // Barriers are looked up and required like any other view, so a layout without this id fails
      // the bind.
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.secondScoreTv;
      AppCompatTextView secondScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreTv == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      MatchLogoView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.toForecastsContainer;
      // Found among the root's descendants, so this is an inner ConstraintLayout and not the root,
      // even though both have the same class.
      ConstraintLayout toForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toForecastsContainer == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // Only reached once all 20 lookups are non-null; the cast fails unless the root view is a
      // ConstraintLayout.
      return new MatchItemLayoutBinding((ConstraintLayout) rootView, contestBadge, divider,
          firstScoreTv, firstTeamLogo, firstTeamNameTv, forecastsCount, leagueText, left, liveTxt,
          matchDay, matchTime, pointIcon, right, rightArrowIcon, scoreBarrier, secondScoreTv,
          secondTeamLogo, secondTeamNameTv, toForecastsContainer, topBarrier);
    }
    // For example, if contestBadge through pointIcon are found but right is not, id holds
    // R.id.right and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
