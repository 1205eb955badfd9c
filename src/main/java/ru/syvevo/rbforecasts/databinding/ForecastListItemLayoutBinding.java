/*
 * Binds a forecast_list_item_layout card: coefficient, event date, ordinary count, sport logo,
 * team container, teams text, team logos view and tournament. inflate creates the tree and
 * delegates to bind, which resolves the eight child IDs one by one and stops at the first missing
 * one with an exception naming it. The CardView root is reached through getRoot().
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

public final class ForecastListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView coefficient;

  @NonNull
  public final TextView eventDate;

  /**
   * Field names follow the layout IDs in camel case: this one is bound from ordinary_count,
   * eventDate from event_date, and so on.
   */
  @NonNull
  public final TextView ordinaryCount;

  @NonNull
  public final ImageView sportTypeLogo;

  @NonNull
  public final ConstraintLayout teamContainer;

  @NonNull
  public final TextView teams;

  /**
   * bind requires the view with ID teams_logo to be a TopMatchesLogosSmallView; any other class
   * there throws ClassCastException.
   */
  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView tournament;

  private ForecastListItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView coefficient,
      @NonNull TextView eventDate, @NonNull TextView ordinaryCount,
      @NonNull ImageView sportTypeLogo, @NonNull ConstraintLayout teamContainer,
      @NonNull TextView teams, @NonNull TopMatchesLogosSmallView teamsLogo,
      @NonNull TextView tournament) {
    this.rootView = rootView;
    this.coefficient = coefficient;
    this.eventDate = eventDate;
    this.ordinaryCount = ordinaryCount;
    this.sportTypeLogo = sportTypeLogo;
    this.teamContainer = teamContainer;
    this.teams = teams;
    this.teamsLogo = teamsLogo;
    this.tournament = tournament;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which bind needs as its root;
    // passing true would instead return parent.
    View root = inflater.inflate(R.layout.forecast_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block; id then names the failed view, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.coefficient;
      TextView coefficient = ViewBindings.findChildViewById(rootView, id);
      if (coefficient == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.ordinary_count;
      TextView ordinaryCount = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryCount == null) {
        break missingId;
      }

      id = R.id.sport_type_logo;
      ImageView sportTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeLogo == null) {
        break missingId;
      }

      id = R.id.team_container;
      // Must be a ConstraintLayout; a different view type with this ID throws ClassCastException
      // before the later IDs are checked.
      ConstraintLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.teams;
      TextView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.teams_logo;
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.tournament;
      TextView tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      // The cast to CardView comes last, so a wrong root type only shows once all eight children
      // are found.
      return new ForecastListItemLayoutBinding((CardView) rootView, coefficient, eventDate,
          ordinaryCount, sportTypeLogo, teamContainer, teams, teamsLogo, tournament);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked tournament, the seven earlier lookups pass, id stays at
    // R.id.tournament, and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
