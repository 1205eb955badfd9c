/*
 * Binds the h2h_shimmer_item layout, giving callers fields for two team logos, two team names, a
 * date, a score slot and a separator inside one ConstraintLayout root. Every child field is typed
 * as plain View, so bind locates each of the seven ids without casting and accepts any widget
 * class the layout places there. inflate builds the tree and passes it to bind. bind returns a
 * binding only when all seven children exist, and otherwise throws a NullPointerException naming
 * the first absent id.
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

import ru.syvevo.rbforecasts.R;

public final class H2hShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View rather than a specific widget, so code that needs widget methods on any of
   * these children must cast them itself.
   */
  @NonNull
  public final View firstTeamLogo;

  @NonNull
  public final View firstTeamNameTv;

  /**
   * Holds the root view, the same object getRoot returns; it is not one of the seven looked-up
   * children.
   */
  @NonNull
  public final ConstraintLayout matchContainer;

  @NonNull
  public final View matchDate;

  @NonNull
  public final View matchScoresTv;

  @NonNull
  public final View secondTeamLogo;

  @NonNull
  public final View secondTeamNameTv;

  @NonNull
  public final View separator;

  private H2hShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View firstTeamLogo,
      @NonNull View firstTeamNameTv, @NonNull ConstraintLayout matchContainer,
      @NonNull View matchDate, @NonNull View matchScoresTv, @NonNull View secondTeamLogo,
      @NonNull View secondTeamNameTv, @NonNull View separator) {
    this.rootView = rootView;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchContainer = matchContainer;
    this.matchDate = matchDate;
    this.matchScoresTv = matchScoresTv;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamNameTv = secondTeamNameTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H2hShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H2hShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind requires; parent
    // only informs layout params at this point.
    View root = inflater.inflate(R.layout.h2h_shimmer_item, parent, false);
    // When this is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H2hShimmerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.firstTeamLogo;
      View firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamNameTv;
      View firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      // This casts the root rather than searching for a child: a root that is not a
      // ConstraintLayout fails here with ClassCastException once both first-team ids are found.
      ConstraintLayout matchContainer = (ConstraintLayout) rootView;

      id = R.id.matchDate;
      View matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchScoresTv;
      View matchScoresTv = ViewBindings.findChildViewById(rootView, id);
      if (matchScoresTv == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      View secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      View secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new H2hShimmerItemBinding((ConstraintLayout) rootView, firstTeamLogo, firstTeamNameTv,
          matchContainer, matchDate, matchScoresTv, secondTeamLogo, secondTeamNameTv, separator);
    }
    // Ids are tried in field order, so a layout missing both matchDate and separator reports only
    // matchDate, the one reached first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
