/*
 * Wraps the view tree of the top_match_item_shimmer layout and gives typed references to its seven
 * child views. Callers either inflate the layout with one of the inflate methods or pass an
 * existing root view to bind. Both paths end in bind, which looks up each child by ID and builds
 * the instance only when every one is present. After construction the object only holds the root
 * and child references and never reassigns them.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class TopMatchItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five of the children are held as plain View, so only View methods are available on them
   * without a cast; teamsLogo and teamsLogoFirst are typed ShapeableImageView.
   */
  @NonNull
  public final View firstTeamNameTv;

  @NonNull
  public final View matchTypeInIcon;

  @NonNull
  public final View secondTeamNameTv;

  @NonNull
  public final ShapeableImageView teamsLogo;

  @NonNull
  public final ShapeableImageView teamsLogoFirst;

  @NonNull
  public final View toForecastsContainer;

  @NonNull
  public final View tournamentName;

  private TopMatchItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstTeamNameTv, @NonNull View matchTypeInIcon, @NonNull View secondTeamNameTv,
      @NonNull ShapeableImageView teamsLogo, @NonNull ShapeableImageView teamsLogoFirst,
      @NonNull View toForecastsContainer, @NonNull View tournamentName) {
    this.rootView = rootView;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchTypeInIcon = matchTypeInIcon;
    this.secondTeamNameTv = secondTeamNameTv;
    this.teamsLogo = teamsLogo;
    this.teamsLogoFirst = teamsLogoFirst;
    this.toForecastsContainer = toForecastsContainer;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMatchItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMatchItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attach stays false
    // so bind receives the layout root itself; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.top_match_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMatchItemShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.firstTeamNameTv;
      // findChildViewById searches the subtrees of rootView's children and returns null when the
      // ID is absent, which ends the lookup at the first gap.
      View firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      id = R.id.matchTypeInIcon;
      View matchTypeInIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeInIcon == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      View secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      ShapeableImageView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsLogoFirst;
      ShapeableImageView teamsLogoFirst = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogoFirst == null) {
        break missingId;
      }

      id = R.id.toForecastsContainer;
      View toForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toForecastsContainer == null) {
        break missingId;
      }

      id = R.id.tournamentName;
      View tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a ConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new TopMatchItemShimmerBinding((ConstraintLayout) rootView, firstTeamNameTv,
          matchTypeInIcon, secondTeamNameTv, teamsLogo, teamsLogoFirst, toForecastsContainer,
          tournamentName);
    }
    // Reached only after a break, so id still holds the ID that failed: if firstTeamNameTv is
    // found but matchTypeInIcon is not, id is R.id.matchTypeInIcon and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
