/*
 * Wraps tennis_team_name_layout: a LinearLayout root holding a team name text view and a rating
 * text view. TennisTeamContainerLayoutBinding binds it nested, once per side. bind needs both text
 * views below the root. The root itself is also exposed as teamNameContainer, so that field and
 * getRoot return the same view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TennisTeamNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamNameContainer;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView teamRatingTv;

  private TennisTeamNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamNameContainer, @NonNull TextView teamNameTv,
      @NonNull TextView teamRatingTv) {
    this.rootView = rootView;
    this.teamNameContainer = teamNameContainer;
    this.teamNameTv = teamNameTv;
    this.teamRatingTv = teamRatingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TennisTeamNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisTeamNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's LinearLayout; attachment, when asked
    // for, happens separately.
    View root = inflater.inflate(R.layout.tennis_team_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisTeamNameLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // teamNameContainer is not looked up. It is the root cast, since findChildViewById skips the
      // root. If the root is another type, this cast throws ClassCastException before any id is
      // recorded.
      LinearLayout teamNameContainer = (LinearLayout) rootView;

      // Example: if only teamRatingTv is absent, this lookup succeeds, id then becomes
      // R.id.teamRatingTv, that lookup returns null, and the throw reports that name.
      id = R.id.teamNameTv;
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.teamRatingTv;
      TextView teamRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (teamRatingTv == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as teamNameContainer.
      return new TennisTeamNameLayoutBinding((LinearLayout) rootView, teamNameContainer, teamNameTv,
          teamRatingTv);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
