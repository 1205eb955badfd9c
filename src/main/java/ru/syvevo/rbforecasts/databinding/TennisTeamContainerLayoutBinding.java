/*
 * Binds tennis_team_container_layout, in which each of two sides has an included logo sub-layout
 * and an included name sub-layout, each with its own binding class. bind finds each included view
 * by id, then passes it to that class's bind. A missing inner view therefore fails inside the
 * nested call, with that class's message. The root itself serves as firstTeamContainer, and
 * teamLogo is the only plain view looked up directly.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TennisTeamContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstTeamContainer;

  /**
   * Nested bindings, not views; their inner views are reached through them, for example
   * firstTeamLogo.logoImg.
   */
  @NonNull
  public final TennisTeamLogoLayoutBinding firstTeamLogo;

  @NonNull
  public final TennisTeamNameLayoutBinding firstTeamName;

  @NonNull
  public final TennisTeamLogoLayoutBinding secondTeam;

  @NonNull
  public final TennisTeamNameLayoutBinding secondTeamName;

  @NonNull
  public final FrameLayout teamLogo;

  private TennisTeamContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstTeamContainer,
      @NonNull TennisTeamLogoLayoutBinding firstTeamLogo,
      @NonNull TennisTeamNameLayoutBinding firstTeamName,
      @NonNull TennisTeamLogoLayoutBinding secondTeam,
      @NonNull TennisTeamNameLayoutBinding secondTeamName, @NonNull FrameLayout teamLogo) {
    this.rootView = rootView;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.secondTeam = secondTeam;
    this.secondTeamName = secondTeamName;
    this.teamLogo = teamLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TennisTeamContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisTeamContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tennis_team_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisTeamContainerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // firstTeamContainer is the root cast to LinearLayout, not a lookup, because
      // findChildViewById never matches the root. This cast runs before any id is set, so a root
      // of another type throws ClassCastException, not the missing-view error.
      LinearLayout firstTeamContainer = (LinearLayout) rootView;

      id = R.id.firstTeamLogo;
      View firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }
      // The child is bound right after it is found, so a failure inside the logo layout surfaces
      // before later ids are checked. The nested bind then reports the inner id, not
      // firstTeamLogo.
      TennisTeamLogoLayoutBinding binding_firstTeamLogo = TennisTeamLogoLayoutBinding.bind(firstTeamLogo);

      id = R.id.firstTeamName;
      View firstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamName == null) {
        break missingId;
      }
      TennisTeamNameLayoutBinding binding_firstTeamName = TennisTeamNameLayoutBinding.bind(firstTeamName);

      // The view with id secondTeam is bound with the same logo binding class as firstTeamLogo.
      id = R.id.secondTeam;
      View secondTeam = ViewBindings.findChildViewById(rootView, id);
      if (secondTeam == null) {
        break missingId;
      }
      TennisTeamLogoLayoutBinding binding_secondTeam = TennisTeamLogoLayoutBinding.bind(secondTeam);

      id = R.id.secondTeamName;
      View secondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamName == null) {
        break missingId;
      }
      TennisTeamNameLayoutBinding binding_secondTeamName = TennisTeamNameLayoutBinding.bind(secondTeamName);

      id = R.id.teamLogo;
      FrameLayout teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      // The root is cast again here and also passed as firstTeamContainer, so getRoot and that
      // field return the same view.
      return new TennisTeamContainerLayoutBinding((LinearLayout) rootView, firstTeamContainer,
          binding_firstTeamLogo, binding_firstTeamName, binding_secondTeam, binding_secondTeamName,
          teamLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
