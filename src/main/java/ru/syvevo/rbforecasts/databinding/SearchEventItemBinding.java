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

/**
 * A view binding class for the layout search_event_item.xml.
 */
public final class SearchEventItemBinding implements ViewBinding {
  /**
   * The root must be a MaterialCardView because bind casts the passed view to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound to the id forecasts_count. Renaming that id in the layout changes what this field looks
   * up.
   */
  @NonNull
  public final TextView forecastsCount;

  @NonNull
  public final TextView liveTxt;

  /**
   * Must be a TopMatchTypeView, or the cast on assignment in bind throws ClassCastException.
   */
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

  private SearchEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView forecastsCount, @NonNull TextView liveTxt,
      @NonNull TopMatchTypeView sportTypeImg, @NonNull TopMatchesLogosSmallView teamsLogo,
      @NonNull TextView titleTv, @NonNull TextView tournamentTv, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.forecastsCount = forecastsCount;
    this.liveTxt = liveTxt;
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

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static SearchEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static SearchEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching in inflate would return the parent
    // instead of the card.
    View root = inflater.inflate(R.layout.search_event_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static SearchEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven views are checked in field order. id always names the current lookup, so the error
    // reports the first missing one.
    missingId: {
      // This id uses an underscore while the field does not, so searches by field name will not
      // find it in the layout.
      id = R.id.forecasts_count;
      TextView forecastsCount = ViewBindings.findChildViewById(rootView, id);
      if (forecastsCount == null) {
        break missingId;
      }

      id = R.id.liveTxt;
      TextView liveTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveTxt == null) {
        break missingId;
      }

      id = R.id.sportTypeImg;
      // A view with this id of another type fails the cast on assignment instead of the null
      // check.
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

      return new SearchEventItemBinding((MaterialCardView) rootView, forecastsCount, liveTxt,
          sportTypeImg, teamsLogo, titleTv, tournamentTv, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name gives the full id, for example the package plus forecasts_count, rather
    // than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
