/*
 * Binds forecast_event_express_item: a ConstraintLayout root holding one included layout, bound
 * through ForecastEventItemLayout2Binding, plus a LinearLayout, a TopMatchesLogosSmallView, an
 * image view and three text views. bind resolves eventExpress first and binds the included layout,
 * then looks up the other six views in field order; the first id not found ends it with a
 * NullPointerException naming that id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

public final class ForecastEventExpressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object for the included layout, not the view found at eventExpress.
   */
  @NonNull
  public final ForecastEventItemLayout2Binding eventExpress;

  @NonNull
  public final LinearLayout teamsContainer;

  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView teamsTxt;

  @NonNull
  public final AppCompatImageView tournamentLogo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTournament;

  private ForecastEventExpressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForecastEventItemLayout2Binding eventExpress,
      @NonNull LinearLayout teamsContainer, @NonNull TopMatchesLogosSmallView teamsLogo,
      @NonNull TextView teamsTxt, @NonNull AppCompatImageView tournamentLogo,
      @NonNull TextView txtDate, @NonNull TextView txtTournament) {
    this.rootView = rootView;
    this.eventExpress = eventExpress;
    this.teamsContainer = teamsContainer;
    this.teamsLogo = teamsLogo;
    this.teamsTxt = teamsTxt;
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
  public static ForecastEventExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastEventExpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forecast_event_express_item, parent, false);
    // parent must be non-null when attachToParent is true; inflation above used it only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastEventExpressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first so that a break leaves the failing id for the message after the
      // block.
      id = R.id.eventExpress;
      // Looked up as plain View because only the nested binding interprets it, so no cast happens
      // at this point.
      View eventExpress = ViewBindings.findChildViewById(rootView, id);
      if (eventExpress == null) {
        break missingId;
      }
      // Created before the other lookups, so when a sibling such as txtDate is missing this nested
      // binding has already been built and is simply discarded.
      ForecastEventItemLayout2Binding binding_eventExpress = ForecastEventItemLayout2Binding.bind(eventExpress);

      id = R.id.teamsContainer;
      LinearLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      // The assignment casts to TopMatchesLogosSmallView, so another class under teamsLogo throws
      // ClassCastException.
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.teamsTxt;
      TextView teamsTxt = ViewBindings.findChildViewById(rootView, id);
      if (teamsTxt == null) {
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

      // Reached only after all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new ForecastEventExpressItemBinding((ConstraintLayout) rootView, binding_eventExpress,
          teamsContainer, teamsLogo, teamsTxt, tournamentLogo, txtDate, txtTournament);
    }
    // The name comes from whichever id caused the break, e.g.
    // "ru.syvevo.rbforecasts:id/txtDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
