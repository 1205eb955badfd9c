/*
 * Binds the tennis_header_layout views into typed fields for a match header with home and away
 * players. inflate adds the layout straight into a required parent and then calls bind on that
 * parent, so the parent becomes the binding's root. bind looks up 22 children by id in
 * alphabetical order, wrapping the eight player logo and name containers in nested bindings as
 * they are found. If any id is absent, no binding is returned and a NullPointerException names the
 * first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class TennisHeaderLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which via inflate is the caller's parent. The layout's
   * views sit beneath it, so the type is plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * The four logo and four name fields hold nested bindings, one per home or away player 1 or 2,
   * each built from the container view found under its id; the raw container view is not kept.
   */
  @NonNull
  public final TennisTeamLogoLayoutBinding awayPlayer1Logo;

  @NonNull
  public final TennisTeamNameLayoutBinding awayPlayer1Name;

  @NonNull
  public final TennisTeamLogoLayoutBinding awayPlayer2Logo;

  @NonNull
  public final TennisTeamNameLayoutBinding awayPlayer2Name;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final FrameLayout firstTeamLogo;

  @NonNull
  public final ShimmerFrameLayout headerInfoShimmer;

  @NonNull
  public final TennisTeamLogoLayoutBinding homePlayer1Logo;

  @NonNull
  public final TennisTeamNameLayoutBinding homePlayer1Name;

  @NonNull
  public final TennisTeamLogoLayoutBinding homePlayer2Logo;

  @NonNull
  public final TennisTeamNameLayoutBinding homePlayer2Name;

  /**
   * interruptedMatch and liveMatch are plain TextViews, while matchDay, matchDayClosed,
   * matchStatusClosed and matchTime are AppCompatTextView. bind casts to these exact types, so
   * changing a view's class in the layout means changing the field type too.
   */
  @NonNull
  public final TextView interruptedMatch;

  @NonNull
  public final TextView liveMatch;

  @NonNull
  public final LinearLayout liveTimeContainer;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchDayClosed;

  @NonNull
  public final AppCompatTextView matchStatusClosed;

  @NonNull
  public final AppCompatTextView matchTime;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final FrameLayout secondTeamLogo;

  /**
   * Private; only bind calls it, after all 22 lookups have succeeded, so every field is non-null
   * once an instance exists.
   */
  private TennisHeaderLayoutBinding(@NonNull View rootView,
      @NonNull TennisTeamLogoLayoutBinding awayPlayer1Logo,
      @NonNull TennisTeamNameLayoutBinding awayPlayer1Name,
      @NonNull TennisTeamLogoLayoutBinding awayPlayer2Logo,
      @NonNull TennisTeamNameLayoutBinding awayPlayer2Name,
      @NonNull LinearLayout firstTeamContainer, @NonNull FrameLayout firstTeamLogo,
      @NonNull ShimmerFrameLayout headerInfoShimmer,
      @NonNull TennisTeamLogoLayoutBinding homePlayer1Logo,
      @NonNull TennisTeamNameLayoutBinding homePlayer1Name,
      @NonNull TennisTeamLogoLayoutBinding homePlayer2Logo,
      @NonNull TennisTeamNameLayoutBinding homePlayer2Name, @NonNull TextView interruptedMatch,
      @NonNull TextView liveMatch, @NonNull LinearLayout liveTimeContainer,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchDayClosed,
      @NonNull AppCompatTextView matchStatusClosed, @NonNull AppCompatTextView matchTime,
      @NonNull TextView periodTv, @NonNull TextView scoreTv,
      @NonNull LinearLayout secondTeamContainer, @NonNull FrameLayout secondTeamLogo) {
    this.rootView = rootView;
    this.awayPlayer1Logo = awayPlayer1Logo;
    this.awayPlayer1Name = awayPlayer1Name;
    this.awayPlayer2Logo = awayPlayer2Logo;
    this.awayPlayer2Name = awayPlayer2Name;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.headerInfoShimmer = headerInfoShimmer;
    this.homePlayer1Logo = homePlayer1Logo;
    this.homePlayer1Name = homePlayer1Name;
    this.homePlayer2Logo = homePlayer2Logo;
    this.homePlayer2Name = homePlayer2Name;
    this.interruptedMatch = interruptedMatch;
    this.liveMatch = liveMatch;
    this.liveTimeContainer = liveTimeContainer;
    this.matchDay = matchDay;
    this.matchDayClosed = matchDayClosed;
    this.matchStatusClosed = matchStatusClosed;
    this.matchTime = matchTime;
    this.periodTv = periodTv;
    this.scoreTv = scoreTv;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamLogo = secondTeamLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Via inflate this is the caller's parent, not a view inflated from tennis_header_layout.
    return rootView;
  }

  @NonNull
  public static TennisHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check throws with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so this class offers
    // no detached variant and needs no separate addView.
    inflater.inflate(R.layout.tennis_header_layout, parent);
    // Binding the parent means every lookup searches the whole subtree under it, including any
    // views the parent already held.
    return bind(parent);
  }

  @NonNull
  public static TennisHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if the four away-player views exist but firstTeamContainer does not, id is
    // R.id.firstTeamContainer and no later id is checked.
    missingId: {
      id = R.id.awayPlayer1Logo;
      View awayPlayer1Logo = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer1Logo == null) {
        break missingId;
      }
      // The found container goes to the logo layout's bind immediately, before later ids are
      // checked. Anything that bind throws therefore propagates from here ahead of the
      // missing-view error for a later id.
      TennisTeamLogoLayoutBinding binding_awayPlayer1Logo = TennisTeamLogoLayoutBinding.bind(awayPlayer1Logo);

      id = R.id.awayPlayer1Name;
      View awayPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer1Name == null) {
        break missingId;
      }
      // Name containers follow the same pattern, with TennisTeamNameLayoutBinding wrapping the
      // found view.
      TennisTeamNameLayoutBinding binding_awayPlayer1Name = TennisTeamNameLayoutBinding.bind(awayPlayer1Name);

      id = R.id.awayPlayer2Logo;
      View awayPlayer2Logo = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer2Logo == null) {
        break missingId;
      }
      TennisTeamLogoLayoutBinding binding_awayPlayer2Logo = TennisTeamLogoLayoutBinding.bind(awayPlayer2Logo);

      id = R.id.awayPlayer2Name;
      View awayPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer2Name == null) {
        break missingId;
      }
      TennisTeamNameLayoutBinding binding_awayPlayer2Name = TennisTeamNameLayoutBinding.bind(awayPlayer2Name);

      id = R.id.firstTeamContainer;
      LinearLayout firstTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamContainer == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      FrameLayout firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.headerInfoShimmer;
      // Typed as the shimmer library's ShimmerFrameLayout, so the layout must use that class for
      // this id or the assignment fails with ClassCastException.
      ShimmerFrameLayout headerInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoShimmer == null) {
        break missingId;
      }

      id = R.id.homePlayer1Logo;
      View homePlayer1Logo = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer1Logo == null) {
        break missingId;
      }
      TennisTeamLogoLayoutBinding binding_homePlayer1Logo = TennisTeamLogoLayoutBinding.bind(homePlayer1Logo);

      id = R.id.homePlayer1Name;
      View homePlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer1Name == null) {
        break missingId;
      }
      TennisTeamNameLayoutBinding binding_homePlayer1Name = TennisTeamNameLayoutBinding.bind(homePlayer1Name);

      id = R.id.homePlayer2Logo;
      View homePlayer2Logo = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer2Logo == null) {
        break missingId;
      }
      TennisTeamLogoLayoutBinding binding_homePlayer2Logo = TennisTeamLogoLayoutBinding.bind(homePlayer2Logo);

      id = R.id.homePlayer2Name;
      View homePlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer2Name == null) {
        break missingId;
      }
      TennisTeamNameLayoutBinding binding_homePlayer2Name = TennisTeamNameLayoutBinding.bind(homePlayer2Name);

      // From here to the end, each view is stored directly, with no nested binding.
      id = R.id.interruptedMatch;
      TextView interruptedMatch = ViewBindings.findChildViewById(rootView, id);
      if (interruptedMatch == null) {
        break missingId;
      }

      id = R.id.liveMatch;
      TextView liveMatch = ViewBindings.findChildViewById(rootView, id);
      if (liveMatch == null) {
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

      id = R.id.matchStatusClosed;
      AppCompatTextView matchStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusClosed == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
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

      id = R.id.secondTeamContainer;
      LinearLayout secondTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamContainer == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      FrameLayout secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the four logo bindings or the four AppCompatTextView fields, so a swap would still
      // compile but put views in the wrong fields.
      return new TennisHeaderLayoutBinding(rootView, binding_awayPlayer1Logo, binding_awayPlayer1Name,
          binding_awayPlayer2Logo, binding_awayPlayer2Name, firstTeamContainer, firstTeamLogo,
          headerInfoShimmer, binding_homePlayer1Logo, binding_homePlayer1Name,
          binding_homePlayer2Logo, binding_homePlayer2Name, interruptedMatch, liveMatch,
          liveTimeContainer, matchDay, matchDayClosed, matchStatusClosed, matchTime, periodTv,
          scoreTv, secondTeamContainer, secondTeamLogo);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
