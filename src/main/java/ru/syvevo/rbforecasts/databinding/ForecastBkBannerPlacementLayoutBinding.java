/*
 * Binds forecast_bk_banner_placement_layout, whose root is a CardView containing one
 * BkBannerPlacementView. Inflation ends in bind, which casts the root, looks up the placement view
 * beneath it, and throws a NullPointerException naming that id when it is absent.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.bkbannerplacement.BkBannerPlacementView;

public final class ForecastBkBannerPlacementLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: the root card is exposed both through getRoot and under this public
   * field.
   */
  @NonNull
  public final CardView bkBannerPlacementCard;

  @NonNull
  public final BkBannerPlacementView bkBannerPlacementView;

  private ForecastBkBannerPlacementLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView bkBannerPlacementCard,
      @NonNull BkBannerPlacementView bkBannerPlacementView) {
    this.rootView = rootView;
    this.bkBannerPlacementCard = bkBannerPlacementCard;
    this.bkBannerPlacementView = bkBannerPlacementView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastBkBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastBkBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forecast_bk_banner_placement_layout, parent, false);
    // Attaching only after inflation keeps root pointing at the card; inflating with attachToRoot
    // true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastBkBannerPlacementLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // rather than the missing-id error.
    CardView bkBannerPlacementCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.bk_banner_placement_view;
      // The result is cast to BkBannerPlacementView at this assignment; a view of another class
      // under this id throws ClassCastException.
      BkBannerPlacementView bkBannerPlacementView = ViewBindings.findChildViewById(rootView, id);
      if (bkBannerPlacementView == null) {
        break missingId;
      }

      return new ForecastBkBannerPlacementLayoutBinding((CardView) rootView, bkBannerPlacementCard,
          bkBannerPlacementView);
    }
    // The name comes from the id that caused the break, e.g.
    // "ru.syvevo.rbforecasts:id/bk_banner_placement_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
