/*
 * Wraps the views of the football header layout so callers reach each child through a typed field
 * instead of looking up ids. inflate adds the layout's views straight into a given parent, then
 * bind resolves every required child under that parent in a fixed order and builds one immutable
 * holder through the private constructor. The parent itself becomes the root this binding returns,
 * so the binding and the caller's container share one view tree. If a child id is absent, bind
 * throws a NullPointerException naming the first such id and no binding is made.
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

public final class FootballHeaderLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when built through inflate this is the caller's parent, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView awayPlayers;

  @NonNull
  public final RecyclerView awayPlayersRed;

  @NonNull
  public final RecyclerView awayPlayersYellowRed;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final AppCompatImageView firstTeamLogo;

  @NonNull
  public final AppCompatTextView firstTeamNameTv;

  @NonNull
  public final AppCompatImageView firstUpIcon;

  @NonNull
  public final ImageView goalImage;

  /**
   * Container for a shimmer loading effect; this class only keeps the reference, so starting or
   * stopping the effect is up to whoever holds the binding.
   */
  @NonNull
  public final ShimmerFrameLayout headerInfoShimmer;

  @NonNull
  public final RecyclerView homePlayers;

  @NonNull
  public final RecyclerView homePlayersRed;

  @NonNull
  public final RecyclerView homePlayersYellowRed;

  /**
   * This Barrier, the other Barrier and the Guideline are layout helpers that position their
   * siblings and draw nothing, yet bind still requires them, so removing one from the layout makes
   * bind throw.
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
  public final TextView penaltyTv;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final ImageView redGoalImage;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final AppCompatImageView secondTeamLogo;

  @NonNull
  public final AppCompatTextView secondTeamNameTv;

  @NonNull
  public final AppCompatImageView secondUpIcon;

  @NonNull
  public final Guideline separator;

  @NonNull
  public final ImageView yellowRedGoalImage;

  @NonNull
  public final Barrier yellowRedListBottom;

  /**
   * Only bind calls this, and only after every argument was found non-null, so each public field
   * is set once and is never null.
   */
  private FootballHeaderLayoutBinding(@NonNull View rootView, @NonNull RecyclerView awayPlayers,
      @NonNull RecyclerView awayPlayersRed, @NonNull RecyclerView awayPlayersYellowRed,
      @NonNull LinearLayout firstTeamContainer, @NonNull AppCompatImageView firstTeamLogo,
      @NonNull AppCompatTextView firstTeamNameTv, @NonNull AppCompatImageView firstUpIcon,
      @NonNull ImageView goalImage, @NonNull ShimmerFrameLayout headerInfoShimmer,
      @NonNull RecyclerView homePlayers, @NonNull RecyclerView homePlayersRed,
      @NonNull RecyclerView homePlayersYellowRed, @NonNull Barrier listBottom,
      @NonNull TextView liveMatch, @NonNull LinearLayout liveTimeContainer,
      @NonNull AppCompatTextView matchDay, @NonNull AppCompatTextView matchDayClosed,
      @NonNull AppCompatTextView matchStatusClosed, @NonNull AppCompatTextView matchTime,
      @NonNull TextView penaltyTv, @NonNull TextView periodTv, @NonNull ImageView redGoalImage,
      @NonNull TextView scoreTv, @NonNull LinearLayout secondTeamContainer,
      @NonNull AppCompatImageView secondTeamLogo, @NonNull AppCompatTextView secondTeamNameTv,
      @NonNull AppCompatImageView secondUpIcon, @NonNull Guideline separator,
      @NonNull ImageView yellowRedGoalImage, @NonNull Barrier yellowRedListBottom) {
    this.rootView = rootView;
    this.awayPlayers = awayPlayers;
    this.awayPlayersRed = awayPlayersRed;
    this.awayPlayersYellowRed = awayPlayersYellowRed;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.firstUpIcon = firstUpIcon;
    this.goalImage = goalImage;
    this.headerInfoShimmer = headerInfoShimmer;
    this.homePlayers = homePlayers;
    this.homePlayersRed = homePlayersRed;
    this.homePlayersYellowRed = homePlayersYellowRed;
    this.listBottom = listBottom;
    this.liveMatch = liveMatch;
    this.liveTimeContainer = liveTimeContainer;
    this.matchDay = matchDay;
    this.matchDayClosed = matchDayClosed;
    this.matchStatusClosed = matchStatusClosed;
    this.matchTime = matchTime;
    this.penaltyTv = penaltyTv;
    this.periodTv = periodTv;
    this.redGoalImage = redGoalImage;
    this.scoreTv = scoreTv;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.secondUpIcon = secondUpIcon;
    this.separator = separator;
    this.yellowRedGoalImage = yellowRedGoalImage;
    this.yellowRedListBottom = yellowRedListBottom;
  }

  /**
   * Returns the parent given to inflate (or the view given to bind), so detaching it takes away
   * the whole header together with anything else that parent holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no attachToParent flag and no single-argument form: this
   * layout can only be inflated into an existing parent.
   */
  @NonNull
  public static FootballHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are added directly into it and then looked up from
    // it; passing null fails here with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to a non-null parent; its
    // return value is ignored because bind is handed the parent directly.
    inflater.inflate(R.layout.football_header_layout, parent);
    // Lookups then run over everything under parent, so the first view carrying a given id
    // anywhere under parent is the one that gets bound.
    return bind(parent);
  }

  /**
   * Works on any already-inflated tree: each id is searched under rootView in the order shown, and
   * the result is assigned to its typed local without a check, so a view of another class under a
   * required id throws ClassCastException at that assignment instead of the missing-view error.
   */
  @NonNull
  public static FootballHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, for the error below.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels apart from variables; any break skips the return and lands on the
    // error code.
    missingId: {
    // The order only decides which id is reported: if both away_players and matchDay are missing,
    // the message names away_players because it is tested first.
    id = R.id.away_players;
    RecyclerView awayPlayers = ViewBindings.findChildViewById(rootView, id);
    if (awayPlayers == null) {
      break missingId;
    }

    id = R.id.away_players_red;
    RecyclerView awayPlayersRed = ViewBindings.findChildViewById(rootView, id);
    if (awayPlayersRed == null) {
      break missingId;
    }

    id = R.id.away_players_yellow_red;
    RecyclerView awayPlayersYellowRed = ViewBindings.findChildViewById(rootView, id);
    if (awayPlayersYellowRed == null) {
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

    id = R.id.firstUpIcon;
    AppCompatImageView firstUpIcon = ViewBindings.findChildViewById(rootView, id);
    if (firstUpIcon == null) {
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

    id = R.id.home_players_red;
    RecyclerView homePlayersRed = ViewBindings.findChildViewById(rootView, id);
    if (homePlayersRed == null) {
      break missingId;
    }

    id = R.id.home_players_yellow_red;
    RecyclerView homePlayersYellowRed = ViewBindings.findChildViewById(rootView, id);
    if (homePlayersYellowRed == null) {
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

    id = R.id.penaltyTv;
    TextView penaltyTv = ViewBindings.findChildViewById(rootView, id);
    if (penaltyTv == null) {
      break missingId;
    }

    id = R.id.periodTv;
    TextView periodTv = ViewBindings.findChildViewById(rootView, id);
    if (periodTv == null) {
      break missingId;
    }

    id = R.id.red_goal_image;
    ImageView redGoalImage = ViewBindings.findChildViewById(rootView, id);
    if (redGoalImage == null) {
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

    id = R.id.secondUpIcon;
    AppCompatImageView secondUpIcon = ViewBindings.findChildViewById(rootView, id);
    if (secondUpIcon == null) {
      break missingId;
    }

    id = R.id.separator;
    Guideline separator = ViewBindings.findChildViewById(rootView, id);
    if (separator == null) {
      break missingId;
    }

    id = R.id.yellow_red_goal_image;
    ImageView yellowRedGoalImage = ViewBindings.findChildViewById(rootView, id);
    if (yellowRedGoalImage == null) {
      break missingId;
    }

    id = R.id.yellow_red_list_bottom;
    Barrier yellowRedListBottom = ViewBindings.findChildViewById(rootView, id);
    if (yellowRedListBottom == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
    // order, which has to be kept in step with the fields when a view is added or removed.
    return new FootballHeaderLayoutBinding(rootView, awayPlayers, awayPlayersRed,
        awayPlayersYellowRed, firstTeamContainer, firstTeamLogo, firstTeamNameTv, firstUpIcon,
        goalImage, headerInfoShimmer, homePlayers, homePlayersRed, homePlayersYellowRed, listBottom,
        liveMatch, liveTimeContainer, matchDay, matchDayClosed, matchStatusClosed, matchTime,
        penaltyTv, periodTv, redGoalImage, scoreTv, secondTeamContainer, secondTeamLogo,
        secondTeamNameTv, secondUpIcon, separator, yellowRedGoalImage, yellowRedListBottom);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals that the layout
    // on screen does not match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
