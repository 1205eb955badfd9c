/*
 * Binds the search_event_outcome_item card layout, whose root is a MaterialCardView, to typed
 * references for its nine children. These are text views for the title, tournament, date, outcome
 * name, coefficient and forecast count, a divider, and two custom views from the topmatches
 * package. inflate creates the tree, and bind finds every child in declaration order, so a
 * returned binding has all ten references filled. An absent child stops bind at that point with a
 * NullPointerException naming the missing id, and a root of another type fails at the final cast.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchTypeView;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesLogosSmallView;

public final class SearchEventOutcomeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView forecastsCount;

  @NonNull
  public final TextView outcomeCoefficientTv;

  @NonNull
  public final TextView outcomeNameTv;

  @NonNull
  public final TopMatchTypeView sportTypeImg;

  @NonNull
  public final TopMatchesLogosSmallView teamsLogo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tournamentTv;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private SearchEventOutcomeItemBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull TextView forecastsCount, @NonNull TextView outcomeCoefficientTv,
      @NonNull TextView outcomeNameTv, @NonNull TopMatchTypeView sportTypeImg,
      @NonNull TopMatchesLogosSmallView teamsLogo, @NonNull TextView titleTv,
      @NonNull TextView tournamentTv, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.forecastsCount = forecastsCount;
    this.outcomeCoefficientTv = outcomeCoefficientTv;
    this.outcomeNameTv = outcomeNameTv;
    this.sportTypeImg = sportTypeImg;
    this.teamsLogo = teamsLogo;
    this.titleTv = titleTv;
    this.tournamentTv = tournamentTv;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEventOutcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEventOutcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. Attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_event_outcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEventOutcomeItemBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one pattern: set id, search, break on null. For example, if divider
    // exists but forecasts_count is missing, the block breaks after the second lookup with id
    // equal to forecasts_count, and the seven later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id is spelled forecasts_count, while the field is forecastsCount. This line
      // is the only place the two names are tied together.
      id = R.id.forecasts_count;
      TextView forecastsCount = ViewBindings.findChildViewById(rootView, id);
      if (forecastsCount == null) {
        break missingId;
      }

      id = R.id.outcomeCoefficientTv;
      TextView outcomeCoefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (outcomeCoefficientTv == null) {
        break missingId;
      }

      id = R.id.outcomeNameTv;
      TextView outcomeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNameTv == null) {
        break missingId;
      }

      id = R.id.sportTypeImg;
      // sportTypeImg and teamsLogo have custom view types. The generic lookup casts to those
      // types, so a plain view carrying either id raises ClassCastException at the assignment.
      TopMatchTypeView sportTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeImg == null) {
        break missingId;
      }

      id = R.id.teamsLogo;
      TopMatchesLogosSmallView teamsLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogo == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tournamentTv;
      TextView tournamentTv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All nine children are non-null by now. Only the root cast can still fail, if the layout
      // root is not a MaterialCardView.
      return new SearchEventOutcomeItemBinding((MaterialCardView) rootView, divider, forecastsCount,
          outcomeCoefficientTv, outcomeNameTv, sportTypeImg, teamsLogo, titleTv, tournamentTv,
          tvDate);
    }
    // id holds the first missing view's id. The result of getResourceName is appended to a fixed
    // prefix, so the message identifies the exact layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
