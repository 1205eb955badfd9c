/*
 * Wraps the views of the preview_tab_voting_view layout in typed fields, so callers reach the draw
 * and team areas, both logos and the label without doing their own lookups. inflate adds the
 * layout's views straight into a parent the caller supplies and then passes that parent to bind,
 * so the parent itself becomes the binding's root. bind looks up seven required children in a
 * fixed order. It builds an instance only when all seven are found; otherwise it throws, naming
 * the first ID that is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabVotingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout draw;

  @NonNull
  public final ConstraintLayout firstTeam;

  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final ConstraintLayout secondTeam;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final ConstraintLayout votingView;

  @NonNull
  public final TextView whoWinsLabel;

  private PreviewTabVotingViewBinding(@NonNull View rootView, @NonNull ConstraintLayout draw,
      @NonNull ConstraintLayout firstTeam, @NonNull ImageView firstTeamLogo,
      @NonNull ConstraintLayout secondTeam, @NonNull ImageView secondTeamLogo,
      @NonNull ConstraintLayout votingView, @NonNull TextView whoWinsLabel) {
    this.rootView = rootView;
    this.draw = draw;
    this.firstTeam = firstTeam;
    this.firstTeamLogo = firstTeamLogo;
    this.secondTeam = secondTeam;
    this.secondTeamLogo = secondTeamLogo;
    this.votingView = votingView;
    this.whoWinsLabel = whoWinsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabVotingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it; a null parent
    // fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is ignored
    // because bind searches the parent for the children.
    inflater.inflate(R.layout.preview_tab_voting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewTabVotingViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so that after a break the error can name the view that
    // was not found; for example, if draw and first_team are found but first_team_logo is not, id
    // still equals R.id.first_team_logo when the exception is built.
    int id;
    missingId: {
      id = R.id.draw;
      ConstraintLayout draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.first_team;
      ConstraintLayout firstTeam = ViewBindings.findChildViewById(rootView, id);
      if (firstTeam == null) {
        break missingId;
      }

      id = R.id.first_team_logo;
      ImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.second_team;
      ConstraintLayout secondTeam = ViewBindings.findChildViewById(rootView, id);
      if (secondTeam == null) {
        break missingId;
      }

      id = R.id.second_team_logo;
      ImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.voting_view;
      ConstraintLayout votingView = ViewBindings.findChildViewById(rootView, id);
      if (votingView == null) {
        break missingId;
      }

      id = R.id.who_wins_label;
      TextView whoWinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (whoWinsLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new PreviewTabVotingViewBinding(rootView, draw, firstTeam, firstTeamLogo, secondTeam,
          secondTeamLogo, votingView, whoWinsLabel);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
