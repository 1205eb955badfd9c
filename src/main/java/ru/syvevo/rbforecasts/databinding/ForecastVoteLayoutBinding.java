/*
 * Binds the vote layout, whose root must be a ConstraintLayout, to typed fields for its twelve
 * named child views, including a RecyclerView, a MaterialButton and a TopMatchesLogosSmallView.
 * The inflate overloads create the layout and pass its root to bind. bind resolves each child by
 * ID in a fixed order and either returns a fully populated binding or throws on the first ID it
 * cannot find. Callers keep the binding and read the public final fields, which do not change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

public final class ForecastVoteLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot so callers can add or display the whole inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout containerTeams;

  @NonNull
  public final ConstraintLayout contestSingleView;

  @NonNull
  public final RecyclerView contests;

  @NonNull
  public final LinearLayout eventsRv;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView teamsTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView tournamentLogo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTournament;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * view found in the layout.
   */
  private ForecastVoteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout containerTeams, @NonNull ConstraintLayout contestSingleView,
      @NonNull RecyclerView contests, @NonNull LinearLayout eventsRv,
      @NonNull MaterialButton playBtn, @NonNull TopMatchesLogosSmallView teamsLogo,
      @NonNull TextView teamsTxt, @NonNull TextView title,
      @NonNull AppCompatImageView tournamentLogo, @NonNull TextView txtDate,
      @NonNull TextView txtTournament) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.containerTeams = containerTeams;
    this.contestSingleView = contestSingleView;
    this.contests = contests;
    this.eventsRv = eventsRv;
    this.playBtn = playBtn;
    this.teamsLogo = teamsLogo;
    this.teamsTxt = teamsTxt;
    this.title = title;
    this.tournamentLogo = tournamentLogo;
    this.txtDate = txtDate;
    this.txtTournament = txtTournament;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.forecast_vote_layout, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked nullable,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastVoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: every null lookup breaks here with id
    // still set to the ID that failed. For example, if playBtn is absent, id holds R.id.playBtn
    // and the message names that view.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.containerTeams;
      LinearLayout containerTeams = ViewBindings.findChildViewById(rootView, id);
      if (containerTeams == null) {
        break missingId;
      }

      // The resource name uses underscores while the field is camelCase; the field name does not
      // have to match the ID text.
      id = R.id.contest_single_view;
      ConstraintLayout contestSingleView = ViewBindings.findChildViewById(rootView, id);
      if (contestSingleView == null) {
        break missingId;
      }

      id = R.id.contests;
      RecyclerView contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.eventsRv;
      LinearLayout eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsTxt;
      TextView teamsTxt = ViewBindings.findChildViewById(rootView, id);
      if (teamsTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tournamentLogo;
      AppCompatImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTournament;
      TextView txtTournament = ViewBindings.findChildViewById(rootView, id);
      if (txtTournament == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all children were found.
      return new ForecastVoteLayoutBinding((ConstraintLayout) rootView, arrow, containerTeams,
          contestSingleView, contests, eventsRv, playBtn, teamsLogo, teamsTxt, title, tournamentLogo,
          txtDate, txtTournament);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
