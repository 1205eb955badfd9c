/*
 * Holds typed references to the 23 views of the event_header_layout layout so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate or from bind. inflate
 * inflates the layout into a given parent and then binds against that parent. bind is handed a
 * view whose subtree already contains the layout, resolves the views one by one in a fixed order,
 * and either builds the object with every reference set or throws on the first ID it cannot find.
 * All references are final, so they keep pointing at the same views for the life of the instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

/**
 * Only bind creates instances, because the constructor is private, so a caller never sees this
 * object with any field left null.
 */
public final class EventHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView awayPlayers;

  @NonNull
  public final LinearLayoutCompat elipsContainer;

  @NonNull
  public final ImageView elipseTmg;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamLogoText;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final ShimmerFrameLayout headerInfoShimmer;

  @NonNull
  public final RecyclerView homePlayers;

  @NonNull
  public final Barrier listBottom;

  @NonNull
  public final ImageView liveImgBig;

  @NonNull
  public final LinearLayout liveTimeContainer;

  @NonNull
  public final AppCompatTextView matchDay;

  @NonNull
  public final AppCompatTextView matchTime;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamLogoText;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final Guideline separator;

  /**
   * Arguments arrive in the same order as the fields are declared, and bind has already checked
   * each one for null before calling this.
   */
  private EventHeaderLayoutBinding(@NonNull View rootView, @NonNull RecyclerView awayPlayers,
      @NonNull LinearLayoutCompat elipsContainer, @NonNull ImageView elipseTmg,
      @NonNull LinearLayout firstTeamContainer, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamLogoText, @NonNull AppCompatTextView firstTeamNameTv,
      @NonNull ImageView goalImage, @NonNull ShimmerFrameLayout headerInfoShimmer,
      @NonNull RecyclerView homePlayers, @NonNull Barrier listBottom,
      @NonNull ImageView liveImgBig, @NonNull LinearLayout liveTimeContainer,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchTime,
      @NonNull TextView minuteTv, @NonNull TextView periodTv, @NonNull TextView scoreTv,
      @NonNull LinearLayout secondTeamContainer, @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView secondTeamLogoText, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull Guideline separator) {
    this.rootView = rootView;
    this.awayPlayers = awayPlayers;
    this.elipsContainer = elipsContainer;
    this.elipseTmg = elipseTmg;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamLogoText = firstTeamLogoText;
    this.firstTeamNameTv = firstTeamNameTv;
    this.goalImage = goalImage;
    this.headerInfoShimmer = headerInfoShimmer;
    this.homePlayers = homePlayers;
    this.listBottom = listBottom;
    this.liveImgBig = liveImgBig;
    this.liveTimeContainer = liveTimeContainer;
    this.matchDay = matchDay;
    this.matchTime = matchTime;
    this.minuteTv = minuteTv;
    this.periodTv = periodTv;
    this.scoreTv = scoreTv;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamLogoText = secondTeamLogoText;
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received, which after inflate is the caller's parent container,
    // not a view declared inside this layout.
    return rootView;
  }

  /**
   * There is no attachToParent flag and no parentless overload here: the layout's views are always
   * added to parent, and the returned binding wraps parent itself.
   */
  @NonNull
  public static EventHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails at once with an exception naming the parameter,
    // before the inflater or bind ever sees the null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is not kept; the new views are found by searching parent on the next line.
    inflater.inflate(R.layout.event_header_layout, parent);
    // Lookups run over all of parent's children in order, so if parent already holds another view
    // with one of these IDs, that earlier view can be returned instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static EventHeaderLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned just before each lookup, so after a break it still
    // holds the ID of the view that was missing.
    int id;
    // A labelled block used as a forward jump: any break missingId skips the constructor call and
    // lands on the single throw after the block.
    missingId: {
      id = R.id.away_players;
      // The generic result is cast to RecyclerView at this assignment, so a view carrying this ID
      // but of another class throws ClassCastException here instead of producing null.
      RecyclerView awayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayers == null) {
        break missingId;
      }

      id = R.id.elips_container;
      LinearLayoutCompat elipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (elipsContainer == null) {
        break missingId;
      }

      id = R.id.elipseTmg;
      ImageView elipseTmg = ViewBindings.findChildViewById(rootView, id);
      if (elipseTmg == null) {
        break missingId;
      }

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

      id = R.id.goal_image;
      ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = R.id.headerInfoShimmer;
      ShimmerFrameLayout headerInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoShimmer == null) {
        break missingId;
      }

      id = R.id.home_players;
      RecyclerView homePlayers = ViewBindings.findChildViewById(rootView, id);
      if (homePlayers == null) {
        break missingId;
      }

      id = R.id.list_bottom;
      Barrier listBottom = ViewBindings.findChildViewById(rootView, id);
      if (listBottom == null) {
        break missingId;
      }

      id = R.id.liveImgBig;
      ImageView liveImgBig = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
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

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // for example the AppCompatTextView views, so swapping two of them would still compile but
      // wire each field to the other's view.
      return new EventHeaderLayoutBinding(rootView, awayPlayers, elipsContainer, elipseTmg,
          firstTeamContainer, firstTeamLogo, firstTeamLogoText, firstTeamNameTv, goalImage,
          headerInfoShimmer, homePlayers, listBottom, liveImgBig, liveTimeContainer, matchDay,
          matchTime, minuteTv, periodTv, scoreTv, secondTeamContainer, secondTeamLogo,
          secondTeamLogoText, secondTeamNameTv, separator);
    }
    // Converts the numeric ID into its resource name so the message says which view is absent;
    // only the first missing view in lookup order is reported, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
