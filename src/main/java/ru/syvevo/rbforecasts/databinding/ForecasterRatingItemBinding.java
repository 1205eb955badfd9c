/*
 * Gives typed access to the views of the forecaster_rating_item layout, so callers skip repeated
 * id lookups. Both inflate methods inflate that layout and pass its root to bind. bind finds ten
 * required child views by id and hands them, with the root cast to ConstraintLayout, to the
 * private constructor. An instance never changes after construction. A missing view makes bind
 * throw a NullPointerException naming its id, so no partly filled binding is ever returned.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class ForecasterRatingItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickContainer;

  @NonNull
  public final UserIconView forecasterImg;

  @NonNull
  public final ImageView forecasterLabel;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  @NonNull
  public final AppCompatTextView forecastsCountTv;

  @NonNull
  public final AppCompatTextView profitTv;

  @NonNull
  public final AppCompatTextView rankTv;

  @NonNull
  public final AppCompatImageView rightArrowIcon;

  @NonNull
  public final LinearLayout statisticsContainer;

  @NonNull
  public final ImageView topImgFirst;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private ForecasterRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickContainer, @NonNull UserIconView forecasterImg,
      @NonNull ImageView forecasterLabel, @NonNull AppCompatTextView forecasterNameTv,
      @NonNull AppCompatTextView forecastsCountTv, @NonNull AppCompatTextView profitTv,
      @NonNull AppCompatTextView rankTv, @NonNull AppCompatImageView rightArrowIcon,
      @NonNull LinearLayout statisticsContainer, @NonNull ImageView topImgFirst) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.forecasterImg = forecasterImg;
    this.forecasterLabel = forecasterLabel;
    this.forecasterNameTv = forecasterNameTv;
    this.forecastsCountTv = forecastsCountTv;
    this.profitTv = profitTv;
    this.rankTv = rankTv;
    this.rightArrowIcon = rightArrowIcon;
    this.statisticsContainer = statisticsContainer;
    this.topImgFirst = topImgFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, which suits roots that the caller will add
   * somewhere later.
   */
  @NonNull
  public static ForecasterRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecasterRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.forecaster_rating_item, parent, false);
    // Attaching is done here by hand instead; parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecasterRatingItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found; since
    // lookups run in a fixed order, missing forecasterLabel and rankTv together report
    // forecasterLabel.
    int id;
    missingId: {
      id = R.id.clickContainer;
      View clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.forecasterImg;
      UserIconView forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecasterLabel;
      ImageView forecasterLabel = ViewBindings.findChildViewById(rootView, id);
      if (forecasterLabel == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.forecastsCountTv;
      AppCompatTextView forecastsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastsCountTv == null) {
        break missingId;
      }

      id = R.id.profitTv;
      AppCompatTextView profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      AppCompatTextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      AppCompatImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.statisticsContainer;
      LinearLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = R.id.topImgFirst;
      ImageView topImgFirst = ViewBindings.findChildViewById(rootView, id);
      if (topImgFirst == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view.
      return new ForecasterRatingItemBinding((ConstraintLayout) rootView, clickContainer,
          forecasterImg, forecasterLabel, forecasterNameTv, forecastsCountTv, profitTv, rankTv,
          rightArrowIcon, statisticsContainer, topImgFirst);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
