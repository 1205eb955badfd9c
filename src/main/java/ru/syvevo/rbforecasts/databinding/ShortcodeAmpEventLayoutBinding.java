/*
 * Holds typed references to the views of the shortcode_amp_event_layout resource, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up thirty
 * descendant views by resource ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. Only when every lookup succeeds does it call the private
 * constructor, so an instance never holds a null view, and its final public fields are then read
 * by whatever code fills the card.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.coefficient.CoefficientAmpShortcodeView;

/**
 * Instances come only from bind, because the constructor is private; each one keeps the card root
 * and its named descendants for as long as the caller holds the binding.
 */
public final class ShortcodeAmpEventLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the card
   * with its concrete MaterialCardView type instead of a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bkContainer;

  @NonNull
  public final ShimmerFrameLayout bkShimmer;

  /**
   * One of three CoefficientAmpShortcodeView slots (firstBookmaker, secondBookmaker,
   * thirdBookmaker). bind requires all three, so a layout that drops a slot fails at bind time
   * rather than when the slot is first used.
   */
  @NonNull
  public final CoefficientAmpShortcodeView firstBookmaker;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamLogoText;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final TextView liveImgBig;

  @NonNull
  public final LinearLayout liveTimeContainer;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchDayClosed;

  @NonNull
  public final AppCompatTextView matchTime;

  /**
   * p1Item, p2Item and xItem are typed as plain View, so callers get no widget-specific methods on
   * them without a cast.
   */
  @NonNull
  public final View p1Item;

  @NonNull
  public final View p2Item;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final CoefficientAmpShortcodeView secondBookmaker;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamLogoText;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  /**
   * A Guideline draws nothing and only positions constraints, yet bind still treats it as required
   * like any other view.
   */
  @NonNull
  public final Guideline separator;

  @NonNull
  public final View shimmerTitle;

  @NonNull
  public final ConstraintLayout teamsContainer;

  @NonNull
  public final CoefficientAmpShortcodeView thirdBookmaker;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  @NonNull
  public final LinearLayout tournament;

  @NonNull
  public final ImageView tournamentLogo;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final View xItem;

  /**
   * Receives views that bind has already checked for null and only assigns them; no lookup or
   * validation happens here.
   */
  private ShortcodeAmpEventLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bkContainer, @NonNull ShimmerFrameLayout bkShimmer,
      @NonNull CoefficientAmpShortcodeView firstBookmaker,
      @NonNull LinearLayout firstTeamContainer, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamLogoText, @NonNull AppCompatTextView firstTeamNameTv,
      @NonNull TextView liveImgBig, @NonNull LinearLayout liveTimeContainer,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchDayClosed,
      @NonNull AppCompatTextView matchTime, @NonNull View p1Item, @NonNull View p2Item,
      @NonNull TextView periodTv, @NonNull TextView scoreTv,
      @NonNull CoefficientAmpShortcodeView secondBookmaker,
      @NonNull LinearLayout secondTeamContainer, @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView secondTeamLogoText, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull Guideline separator, @NonNull View shimmerTitle,
      @NonNull ConstraintLayout teamsContainer,
      @NonNull CoefficientAmpShortcodeView thirdBookmaker,
      @NonNull ShimmerFrameLayout titleShimmer, @NonNull LinearLayout tournament,
      @NonNull ImageView tournamentLogo, @NonNull TextView tournamentName, @NonNull View xItem) {
    this.rootView = rootView;
    this.bkContainer = bkContainer;
    this.bkShimmer = bkShimmer;
    this.firstBookmaker = firstBookmaker;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamLogoText = firstTeamLogoText;
    this.firstTeamNameTv = firstTeamNameTv;
    this.liveImgBig = liveImgBig;
    this.liveTimeContainer = liveTimeContainer;
    this.matchDay = matchDay;
    this.matchDayClosed = matchDayClosed;
    this.matchTime = matchTime;
    this.p1Item = p1Item;
    this.p2Item = p2Item;
    this.periodTv = periodTv;
    this.scoreTv = scoreTv;
    this.secondBookmaker = secondBookmaker;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamLogoText = secondTeamLogoText;
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
    this.shimmerTitle = shimmerTitle;
    this.teamsContainer = teamsContainer;
    this.thirdBookmaker = thirdBookmaker;
    this.titleShimmer = titleShimmer;
    this.tournament = tournament;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
    this.xItem = xItem;
  }

  /**
   * Returns the same MaterialCardView object that was passed to bind.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ShortcodeAmpEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcodeAmpEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root's layout params are built for that
    // parent type.
    View root = inflater.inflate(R.layout.shortcode_amp_event_layout, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries the expected IDs, not only one produced by inflate, so a
   * root inflated elsewhere can be bound directly.
   */
  @NonNull
  public static ShortcodeAmpEventLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID kept in id.
    int id;
    missingId: {
      id = R.id.bkContainer;
      // findChildViewById searches below rootView and returns null when no view carries the ID;
      // each null check turns that into a jump past the return to the throw.
      LinearLayout bkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bkContainer == null) {
        break missingId;
      }

      id = R.id.bkShimmer;
      ShimmerFrameLayout bkShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bkShimmer == null) {
        break missingId;
      }

      id = R.id.firstBookmaker;
      CoefficientAmpShortcodeView firstBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (firstBookmaker == null) {
        break missingId;
      }

      // The R.id names mirror the layout's IDs, including the underscored first_team_container and
      // second_team_container, so renaming an ID in the layout changes the constant this line must
      // reference.
      id = R.id.first_team_container;
      LinearLayout firstTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamContainer == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      AppCompatImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamLogoText;
      AppCompatTextView firstTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogoText == null) {
        break missingId;
      }

      id = R.id.firstTeamNameTv;
      AppCompatTextView firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.liveImgBig;
      TextView liveImgBig = ViewBindings.findChildViewById(rootView, id);
      if (liveImgBig == null) {
        break missingId;
      }

      id = R.id.liveTimeContainer;
      LinearLayout liveTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTimeContainer == null) {
        break missingId;
      }

      id = R.id.matchDay;
      AppCompatTextView matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.matchDayClosed;
      AppCompatTextView matchDayClosed = ViewBindings.findChildViewById(rootView, id);
      if (matchDayClosed == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.p1Item;
      // Declared as View, so the lookup accepts any widget type carrying this ID; the same holds
      // for p2Item, shimmerTitle and xItem below.
      View p1Item = ViewBindings.findChildViewById(rootView, id);
      if (p1Item == null) {
        break missingId;
      }

      id = R.id.p2Item;
      View p2Item = ViewBindings.findChildViewById(rootView, id);
      if (p2Item == null) {
        break missingId;
      }

      id = R.id.periodTv;
      TextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.secondBookmaker;
      CoefficientAmpShortcodeView secondBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (secondBookmaker == null) {
        break missingId;
      }

      id = R.id.second_team_container;
      LinearLayout secondTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamContainer == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      AppCompatImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamLogoText;
      AppCompatTextView secondTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogoText == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      AppCompatTextView secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.separator;
      Guideline separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmerTitle;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = R.id.teamsContainer;
      ConstraintLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      id = R.id.thirdBookmaker;
      CoefficientAmpShortcodeView thirdBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (thirdBookmaker == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      id = R.id.tournament;
      LinearLayout tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      id = R.id.tournamentLogo;
      ImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournamentName;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.xItem;
      View xItem = ViewBindings.findChildViewById(rootView, id);
      if (xItem == null) {
        break missingId;
      }

      // The cast runs only after all thirty lookups have succeeded. A root that is not a
      // MaterialCardView but contains every ID, such as a FrameLayout, therefore fails here with
      // ClassCastException instead of the missing-view error.
      return new ShortcodeAmpEventLayoutBinding((MaterialCardView) rootView, bkContainer, bkShimmer,
          firstBookmaker, firstTeamContainer, firstTeamLogo, firstTeamLogoText, firstTeamNameTv,
          liveImgBig, liveTimeContainer, matchDay, matchDayClosed, matchTime, p1Item, p2Item,
          periodTv, scoreTv, secondBookmaker, secondTeamContainer, secondTeamLogo,
          secondTeamLogoText, secondTeamNameTv, separator, shimmerTitle, teamsContainer,
          thirdBookmaker, titleShimmer, tournament, tournamentLogo, tournamentName, xItem);
    }
    // Reached only through a break. It turns the failing ID into a name like
    // ru.syvevo.rbforecasts:id/matchDay for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported. If matchDay and xItem are both missing, the lookups
    // from bkContainer through matchDayClosed succeed, the break fires at matchDay, and the
    // message names matchDay alone; xItem's absence shows up only after matchDay is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
