/*
 * Binds the six views of the event_item_shimmer layout under a ConstraintLayout root, exposing
 * each one only as a plain View. inflate produces the layout's root and passes it to bind. bind
 * requires all six IDs to be present below that root and throws on the first one it cannot find.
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

public final class EventItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is typed as View, so any view class carrying the ID satisfies the lookup; a caller
   * that needs TextView or ImageView methods has to cast the field itself.
   */
  @NonNull
  public final View firstTeamNameTv;

  @NonNull
  public final View matchDay;

  @NonNull
  public final View secondTeamNameTv;

  @NonNull
  public final View teamsLogo;

  @NonNull
  public final View teamsLogoFirst;

  @NonNull
  public final View toForecastsContainer;

  /**
   * Private; bind calls this only after all six lookups returned non-null views.
   */
  private EventItemShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View firstTeamNameTv,
      @NonNull View matchDay, @NonNull View secondTeamNameTv, @NonNull View teamsLogo,
      @NonNull View teamsLogoFirst, @NonNull View toForecastsContainer) {
    this.rootView = rootView;
    this.firstTeamNameTv = firstTeamNameTv;
    this.matchDay = matchDay;
    this.secondTeamNameTv = secondTeamNameTv;
    this.teamsLogo = teamsLogo;
    this.teamsLogoFirst = teamsLogoFirst;
    this.toForecastsContainer = toForecastsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the view passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static EventItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root receives no layout parameters
    // from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not parent; parent only helps
    // build matching layout parameters.
    View root = inflater.inflate(R.layout.event_item_shimmer, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break on any failed lookup skips construction and falls through to the
    // throw below.
    missingId: {
      id = R.id.firstTeamNameTv;
      // The only type check here is against View, so the lookup cannot throw ClassCastException;
      // only an absent ID makes bind fail at this step.
      View firstTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamNameTv == null) {
        break missingId;
      }

      // The matchDay ID is also used in the event header layout, but lookups are limited to this
      // root's subtree, so that layout's view cannot satisfy this one.
      id = R.id.matchDay;
      View matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.secondTeamNameTv;
      View secondTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamNameTv == null) {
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

      // The root itself is still cast to ConstraintLayout, so bind throws ClassCastException for
      // any other root class even though all six children are plain Views.
      return new EventItemShimmerBinding((ConstraintLayout) rootView, firstTeamNameTv, matchDay,
          secondTeamNameTv, teamsLogo, teamsLogoFirst, toForecastsContainer);
    }
    // id still holds the ID whose lookup failed; its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
