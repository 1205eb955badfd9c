/*
 * Binds tennis_team_pair_logo_layout, a FrameLayout holding two included logo layouts. Each is
 * exposed as a nested TennisTeamLogoLayoutBinding. bind finds each included root by id and leaves
 * its inner lookups to that class. The outer id is reported only when an included view itself is
 * missing; a missing inner view is reported by the nested bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TennisTeamPairLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TennisTeamLogoLayoutBinding firstTeam;

  @NonNull
  public final TennisTeamLogoLayoutBinding secondTeam;

  private TennisTeamPairLogoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TennisTeamLogoLayoutBinding firstTeam,
      @NonNull TennisTeamLogoLayoutBinding secondTeam) {
    this.rootView = rootView;
    this.firstTeam = firstTeam;
    this.secondTeam = secondTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TennisTeamPairLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisTeamPairLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately, so bind gets this layout's FrameLayout root
    // rather than parent.
    View root = inflater.inflate(R.layout.tennis_team_pair_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisTeamPairLogoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.firstTeam;
      View firstTeam = ViewBindings.findChildViewById(rootView, id);
      if (firstTeam == null) {
        break missingId;
      }
      // If the first logo is present but lacks an inner view, the nested bind throws here, and the
      // secondTeam id is never checked.
      TennisTeamLogoLayoutBinding binding_firstTeam = TennisTeamLogoLayoutBinding.bind(firstTeam);

      id = R.id.secondTeam;
      View secondTeam = ViewBindings.findChildViewById(rootView, id);
      if (secondTeam == null) {
        break missingId;
      }
      TennisTeamLogoLayoutBinding binding_secondTeam = TennisTeamLogoLayoutBinding.bind(secondTeam);

      // Both nested bindings use the same inner ids, ballImg, logoImg and noLogoImg. They stay
      // separate because each search starts from its own included root.
      return new TennisTeamPairLogoLayoutBinding((FrameLayout) rootView, binding_firstTeam,
          binding_secondTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
