/*
 * Holds typed references to each widget of the hockey_header_layout layout, so callers can use
 * them without looking IDs up again. inflate adds the layout's views straight into a parent that
 * the caller supplies. bind then searches that parent for twenty-one required child IDs, stops at
 * the first one that is absent, and throws with its resource name. The parent itself becomes the
 * root, so getRoot returns the same ViewGroup that was given to inflate. All fields are final and
 * set once in the private constructor, so a binding stays tied to the views found at bind time.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class HockeyHeaderLayoutBinding implements ViewBinding {
  /**
   * The root is typed only as View because it is whatever view bind received. After inflate, it is
   * the parent container rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView awayPlayers;

  @NonNull
  public final TextView bulletTv;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final ShimmerFrameLayout headerInfoShimmer;

  @NonNull
  public final RecyclerView homePlayers;

  /**
   * listBottom and separator are ConstraintLayout helpers, a Barrier and a Guideline. bind
   * requires them like any other widget, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final Barrier listBottom;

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
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final Guideline separator;

  /**
   * The constructor is private, so a binding can only come from bind, after every view has been
   * found. Its parameters follow the same alphabetical order that bind uses for its lookups.
   */
  private HockeyHeaderLayoutBinding(@NonNull View rootView, @NonNull RecyclerView awayPlayers,
      @NonNull TextView bulletTv, @NonNull LinearLayout firstTeamContainer,
      @NonNull AppCompatImageView firstTeamLogo, @NonNull AppCompatTextView firstTeamNameTv,
      @NonNull ImageView goalImage, @NonNull ShimmerFrameLayout headerInfoShimmer,
      @NonNull RecyclerView homePlayers, @NonNull Barrier listBottom, @NonNull TextView liveMatch,
      @NonNull LinearLayout liveTimeContainer, @NonNull AppCompatTextView matchDay,
      @NonNull AppCompatTextView matchDayClosed, @NonNull AppCompatTextView matchStatusClosed,
      @NonNull AppCompatTextView matchTime, @NonNull TextView periodTv, @NonNull TextView scoreTv,
      @NonNull LinearLayout secondTeamContainer, @NonNull AppCompatImageView secondTeamLogo,
      @NonNull AppCompatTextView secondTeamNameTv, @NonNull Guideline separator) {
    this.rootView = rootView;
    this.awayPlayers = awayPlayers;
    this.bulletTv = bulletTv;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.goalImage = goalImage;
    this.headerInfoShimmer = headerInfoShimmer;
    this.homePlayers = homePlayers;
    this.listBottom = listBottom;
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
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This class has only this two-argument form with no attachToParent choice, because the children
   * are always added to parent and the binding is built on parent itself.
   */
  @NonNull
  public static HockeyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time. A null parent is therefore rejected
    // here, before anything is inflated, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent. Its
    // return value is not needed, because bind searches parent directly.
    inflater.inflate(R.layout.hockey_header_layout, parent);
    return bind(parent);
  }

  /**
   * Resolves each required ID below rootView in a fixed order, and builds the binding only when
   * all of them are found.
   */
  @NonNull
  public static HockeyHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that was missing. Only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.away_players;
      // findChildViewById returns a generic type inferred from the variable it is assigned to. A
      // view with this ID but of another class therefore fails with a ClassCastException here, not
      // with the missing-view message.
      RecyclerView awayPlayers = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayers == null) {
        break missingId;
      }

      id = R.id.bulletTv;
      TextView bulletTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletTv == null) {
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

      // Reached only when all twenty-one lookups have succeeded.
      return new HockeyHeaderLayoutBinding(rootView, awayPlayers, bulletTv, firstTeamContainer,
          firstTeamLogo, firstTeamNameTv, goalImage, headerInfoShimmer, homePlayers, listBottom,
          liveMatch, liveTimeContainer, matchDay, matchDayClosed, matchStatusClosed, matchTime,
          periodTv, scoreTv, secondTeamContainer, secondTeamLogo, secondTeamNameTv, separator);
    }
    // For example, if periodTv is absent, id still holds R.id.periodTv. getResourceName turns it
    // into a name of the form package:id/periodTv, and the message becomes "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
