/*
 * Binds the preview_tab_basic_info_shimmer layout, whose root is a MaterialCardView. All five
 * child fields are typed only as View, so bind checks only that a view with each id exists, not
 * its class. inflate creates the layout and defers to bind, which stops at the first missing id
 * and throws a NullPointerException naming it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabBasicInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Shares the id matchTypeInIcon with PreviewTabBasicInfoItemBinding, where it must be a
   * TopMatchTypeView; here any View satisfies it.
   */
  @NonNull
  public final View matchTypeInIcon;

  @NonNull
  public final View teamsLogo;

  @NonNull
  public final View teamsLogoFirst;

  @NonNull
  public final View toForecastsContainer;

  @NonNull
  public final View tournamentName;

  /**
   * Private: only bind creates instances, after all five lookups have returned non-null views.
   */
  private PreviewTabBasicInfoShimmerBinding(@NonNull MaterialCardView rootView,
      @NonNull View matchTypeInIcon, @NonNull View teamsLogo, @NonNull View teamsLogoFirst,
      @NonNull View toForecastsContainer, @NonNull View tournamentName) {
    this.rootView = rootView;
    this.matchTypeInIcon = matchTypeInIcon;
    this.teamsLogo = teamsLogo;
    this.teamsLogoFirst = teamsLogoFirst;
    this.toForecastsContainer = toForecastsContainer;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBasicInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBasicInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.preview_tab_basic_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBasicInfoShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id set to its own id. For example, a missing
    // toForecastsContainer is reported only after the three earlier lookups succeeded.
    missingId: {
      id = R.id.matchTypeInIcon;
      View matchTypeInIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeInIcon == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      View teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsLogoFirst;
      View teamsLogoFirst = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast is the only class check in this bind; a root other than MaterialCardView
      // throws ClassCastException.
      return new PreviewTabBasicInfoShimmerBinding((MaterialCardView) rootView, matchTypeInIcon,
          teamsLogo, teamsLogoFirst, toForecastsContainer, tournamentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
