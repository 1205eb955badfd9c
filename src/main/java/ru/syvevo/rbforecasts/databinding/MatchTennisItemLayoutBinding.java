/*
 * Wraps the views of the tennis match item layout so callers reach each one through a typed,
 * non-null field instead of repeated id lookups. Both inflate methods build the tree from
 * R.layout.match_tennis_item_layout and hand its root to bind. bind finds every required child by
 * id, stops at the first absent one, and otherwise passes them all to the private constructor. The
 * result is immutable: fields are final and set once, and getRoot returns the same root that bind
 * received.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Instances exist only through bind, so every public field below has already passed a null check;
 * a view missing from the layout makes creation fail instead of leaving a null field.
 */
public final class MatchTennisItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Player views come in four slots, home and away with 1 and 2 each, and bind requires all eight
   * logo and name views to exist in the layout.
   */
  @NonNull
  public final MatchLogoView awayPlayer1Logo;

  @NonNull
  public final AppCompatTextView awayPlayer1NameTv;

  @NonNull
  public final MatchLogoView awayPlayer2Logo;

  @NonNull
  public final AppCompatTextView awayPlayer2NameTv;

  @NonNull
  public final TextView contestBadge;

  @NonNull
  public final View divider;

  /**
   * firstScore, firstScoreCurrentGameTv, firstScoreLastSetOrTieBreakTv, firstScoreTv,
   * firstServeImg, firstTeamLogo and firstTeamName each have a second counterpart below with the
   * same view type.
   */
  @NonNull
  public final LinearLayout firstScore;

  @NonNull
  public final AppCompatTextView firstScoreCurrentGameTv;

  @NonNull
  public final AppCompatTextView firstScoreLastSetOrTieBreakTv;

  @NonNull
  public final AppCompatTextView firstScoreTv;

  @NonNull
  public final ImageView firstServeImg;

  @NonNull
  public final FrameLayout firstTeamLogo;

  @NonNull
  public final LinearLayout firstTeamName;

  @NonNull
  public final AppCompatTextView forecastsCount;

  @NonNull
  public final MatchLogoView homePlayer1Logo;

  @NonNull
  public final AppCompatTextView homePlayer1NameTv;

  @NonNull
  public final MatchLogoView homePlayer2Logo;

  @NonNull
  public final AppCompatTextView homePlayer2NameTv;

  @NonNull
  public final TextView interruptedTxt;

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

  /**
   * A ConstraintLayout Barrier is a virtual helper that lines views up along the farthest edge of
   * the views it references; it draws nothing but is still a required id for bind.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayout secondScore;

  @NonNull
  public final AppCompatTextView secondScoreCurrentGameTv;

  @NonNull
  public final AppCompatTextView secondScoreLastSetOrTieBreakTv;

  @NonNull
  public final AppCompatTextView secondScoreTv;

  @NonNull
  public final ImageView secondServeImg;

  @NonNull
  public final FrameLayout secondTeamLogo;

  @NonNull
  public final LinearLayout secondTeamName;

  /**
   * A ConstraintLayout nested somewhere under rootView; any views it contains are still found
   * directly, because findChildViewById searches the whole subtree below the root.
   */
  @NonNull
  public final ConstraintLayout toForecastsContainer;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private so bind is the only entry point; it stores its arguments without checks, which holds
   * only because bind rejects nulls first.
   */
  private MatchTennisItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatchLogoView awayPlayer1Logo, @NonNull AppCompatTextView awayPlayer1NameTv,
      @NonNull MatchLogoView awayPlayer2Logo, @NonNull AppCompatTextView awayPlayer2NameTv,
      @NonNull TextView contestBadge, @NonNull View divider, @NonNull LinearLayout firstScore,
      @NonNull AppCompatTextView firstScoreCurrentGameTv,
      @NonNull AppCompatTextView firstScoreLastSetOrTieBreakTv,
      @NonNull AppCompatTextView firstScoreTv, @NonNull ImageView firstServeImg,
      @NonNull FrameLayout firstTeamLogo, @NonNull LinearLayout firstTeamName,
      @NonNull AppCompatTextView forecastsCount, @NonNull MatchLogoView homePlayer1Logo,
      @NonNull AppCompatTextView homePlayer1NameTv, @NonNull MatchLogoView homePlayer2Logo,
      @NonNull AppCompatTextView homePlayer2NameTv, @NonNull TextView interruptedTxt,
      @NonNull TextView leagueText, @NonNull View left, @NonNull TextView liveTxt,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchTime,
      @NonNull AppCompatImageView pointIcon, @NonNull View right,
      @NonNull AppCompatImageView rightArrowIcon, @NonNull Barrier scoreBarrier,
      @NonNull LinearLayout secondScore, @NonNull AppCompatTextView secondScoreCurrentGameTv,
      @NonNull AppCompatTextView secondScoreLastSetOrTieBreakTv,
      @NonNull AppCompatTextView secondScoreTv, @NonNull ImageView secondServeImg,
      @NonNull FrameLayout secondTeamLogo, @NonNull LinearLayout secondTeamName,
      @NonNull ConstraintLayout toForecastsContainer, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.awayPlayer1Logo = awayPlayer1Logo;
    this.awayPlayer1NameTv = awayPlayer1NameTv;
    this.awayPlayer2Logo = awayPlayer2Logo;
    this.awayPlayer2NameTv = awayPlayer2NameTv;
    this.contestBadge = contestBadge;
    this.divider = divider;
    this.firstScore = firstScore;
    this.firstScoreCurrentGameTv = firstScoreCurrentGameTv;
    this.firstScoreLastSetOrTieBreakTv = firstScoreLastSetOrTieBreakTv;
    this.firstScoreTv = firstScoreTv;
    this.firstServeImg = firstServeImg;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.forecastsCount = forecastsCount;
    this.homePlayer1Logo = homePlayer1Logo;
    this.homePlayer1NameTv = homePlayer1NameTv;
    this.homePlayer2Logo = homePlayer2Logo;
    this.homePlayer2NameTv = homePlayer2NameTv;
    this.interruptedTxt = interruptedTxt;
    this.leagueText = leagueText;
    this.left = left;
    this.liveTxt = liveTxt;
    this.matchDay = matchDay;
    this.matchTime = matchTime;
    this.pointIcon = pointIcon;
    this.right = right;
    this.rightArrowIcon = rightArrowIcon;
    this.scoreBarrier = scoreBarrier;
    this.secondScore = secondScore;
    this.secondScoreCurrentGameTv = secondScoreCurrentGameTv;
    this.secondScoreLastSetOrTieBreakTv = secondScoreLastSetOrTieBreakTv;
    this.secondScoreTv = secondScoreTv;
    this.secondServeImg = secondServeImg;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamName = secondTeamName;
    this.toForecastsContainer = toForecastsContainer;
    this.topBarrier = topBarrier;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root's
   * layout_width and layout_height attributes are dropped.
   */
  @NonNull
  public static MatchTennisItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTennisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // turns the root's layout attributes into LayoutParams of the parent's type, and with false
    // the inflater returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.match_tennis_item_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the view may already sit in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up all 37 child views in a fixed order and returns a binding only if every one is
   * present. It also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding those ids.
   */
  @NonNull
  public static MatchTennisItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the last id tried,
    // which is the one that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the error
    // path below; the block ends in a return, so it is never left by falling through.
    missingId: {
      // Lookup order decides which id the error names: if both awayPlayer1Logo and topBarrier were
      // absent, the break here reports awayPlayer1Logo and topBarrier is never checked.
      id = R.id.awayPlayer1Logo;
      // findChildViewById searches the subtrees of rootView's children and returns null when
      // nothing matches; a match of the wrong class is not null but fails with ClassCastException
      // at this assignment.
      MatchLogoView awayPlayer1Logo = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer1Logo == null) {
        break missingId;
      }

      id = R.id.awayPlayer1NameTv;
      AppCompatTextView awayPlayer1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer1NameTv == null) {
        break missingId;
      }

      id = R.id.awayPlayer2Logo;
      MatchLogoView awayPlayer2Logo = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer2Logo == null) {
        break missingId;
      }

      id = R.id.awayPlayer2NameTv;
      AppCompatTextView awayPlayer2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer2NameTv == null) {
        break missingId;
      }

      id = R.id.contestBadge;
      TextView contestBadge = ViewBindings.findChildViewById(rootView, id);
      if (contestBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstScore;
      LinearLayout firstScore = ViewBindings.findChildViewById(rootView, id);
      if (firstScore == null) {
        break missingId;
      }

      id = R.id.firstScoreCurrentGameTv;
      AppCompatTextView firstScoreCurrentGameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreCurrentGameTv == null) {
        break missingId;
      }

      id = R.id.firstScoreLastSetOrTieBreakTv;
      AppCompatTextView firstScoreLastSetOrTieBreakTv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreLastSetOrTieBreakTv == null) {
        break missingId;
      }

      id = R.id.firstScoreTv;
      AppCompatTextView firstScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreTv == null) {
        break missingId;
      }

      id = R.id.firstServeImg;
      ImageView firstServeImg = ViewBindings.findChildViewById(rootView, id);
      if (firstServeImg == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      FrameLayout firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      LinearLayout firstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.forecastsCount;
      AppCompatTextView forecastsCount = ViewBindings.findChildViewById(rootView, id);
      if (forecastsCount == null) {
        break missingId;
      }

      id = R.id.homePlayer1Logo;
      MatchLogoView homePlayer1Logo = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer1Logo == null) {
        break missingId;
      }

      id = R.id.homePlayer1NameTv;
      AppCompatTextView homePlayer1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer1NameTv == null) {
        break missingId;
      }

      id = R.id.homePlayer2Logo;
      MatchLogoView homePlayer2Logo = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer2Logo == null) {
        break missingId;
      }

      id = R.id.homePlayer2NameTv;
      AppCompatTextView homePlayer2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer2NameTv == null) {
        break missingId;
      }

      id = R.id.interruptedTxt;
      TextView interruptedTxt = ViewBindings.findChildViewById(rootView, id);
      if (interruptedTxt == null) {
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
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.secondScore;
      LinearLayout secondScore = ViewBindings.findChildViewById(rootView, id);
      if (secondScore == null) {
        break missingId;
      }

      id = R.id.secondScoreCurrentGameTv;
      AppCompatTextView secondScoreCurrentGameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreCurrentGameTv == null) {
        break missingId;
      }

      id = R.id.secondScoreLastSetOrTieBreakTv;
      AppCompatTextView secondScoreLastSetOrTieBreakTv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreLastSetOrTieBreakTv == null) {
        break missingId;
      }

      id = R.id.secondScoreTv;
      AppCompatTextView secondScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreTv == null) {
        break missingId;
      }

      id = R.id.secondServeImg;
      ImageView secondServeImg = ViewBindings.findChildViewById(rootView, id);
      if (secondServeImg == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      FrameLayout secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      LinearLayout secondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.toForecastsContainer;
      ConstraintLayout toForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toForecastsContainer == null) {
        break missingId;
      }

      // This is the last check; passing it means every local above is non-null, which lets the
      // constructor skip its own checks.
      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found, so a root of another class fails
      // with ClassCastException rather than with the missing-id message.
      return new MatchTennisItemLayoutBinding((ConstraintLayout) rootView, awayPlayer1Logo,
          awayPlayer1NameTv, awayPlayer2Logo, awayPlayer2NameTv, contestBadge, divider, firstScore,
          firstScoreCurrentGameTv, firstScoreLastSetOrTieBreakTv, firstScoreTv, firstServeImg,
          firstTeamLogo, firstTeamName, forecastsCount, homePlayer1Logo, homePlayer1NameTv,
          homePlayer2Logo, homePlayer2NameTv, interruptedTxt, leagueText, left, liveTxt, matchDay,
          matchTime, pointIcon, right, rightArrowIcon, scoreBarrier, secondScore,
          secondScoreCurrentGameTv, secondScoreLastSetOrTieBreakTv, secondScoreTv, secondServeImg,
          secondTeamLogo, secondTeamName, toForecastsContainer, topBarrier);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name and
    // throws Resources.NotFoundException for an id unknown to these resources. The String may
    // reuse the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException, so code that wants to handle this failure must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
