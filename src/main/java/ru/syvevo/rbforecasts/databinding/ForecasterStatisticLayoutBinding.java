/*
 * Holds typed references to the views of the forecaster_statistic_layout resource, so callers can
 * reach them without their own findViewById calls. A caller gets an instance from inflate, which
 * inflates the layout and can attach it to a parent, or from bind, which takes a view tree that
 * already exists. bind looks up each required child id in a fixed order and stops at the first one
 * that is absent, then throws with that id's resource name. Only when all lookups succeed does the
 * private constructor copy the references into the public final fields, and the root must be a
 * ConstraintLayout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class ForecasterStatisticLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the spelling of its id, R.id.all_forcasts_icon, and bind looks it up by that
   * exact id.
   */
  @NonNull
  public final ImageView allForcastsIcon;

  @NonNull
  public final TextView allForecasts;

  @NonNull
  public final LinearLayout allForecastsContainer;

  /**
   * One of five ShimmerFrameLayout fields, with coefficientShimmer, diagramShimmer, roiShimmer and
   * winShimmer; bind fails if any of them is absent from the tree.
   */
  @NonNull
  public final ShimmerFrameLayout allForecastsShimmer;

  @NonNull
  public final TextView allForecastsTitle;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Button calendar;

  @NonNull
  public final TextView coeff;

  @NonNull
  public final LinearLayout coeffContainer;

  @NonNull
  public final TextView coeffLabel;

  @NonNull
  public final ShimmerFrameLayout coefficientShimmer;

  /**
   * diagramContainer and emptyStatisticContainer are ConstraintLayouts below rootView; bind finds
   * them among the root's descendants, never as the root itself.
   */
  @NonNull
  public final ConstraintLayout diagramContainer;

  @NonNull
  public final ShimmerFrameLayout diagramShimmer;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ConstraintLayout emptyStatisticContainer;

  @NonNull
  public final TextView forecastsResults;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView lossesCountTv;

  @NonNull
  public final AppCompatImageView lossesIcon;

  @NonNull
  public final TextView lossesPercentTv;

  @NonNull
  public final TextView lossesTv;

  /**
   * Typed AppCompatImageView; bind assigns whatever sits under R.id.pieChart to that class.
   */
  @NonNull
  public final AppCompatImageView pieChart;

  @NonNull
  public final TextView returnsCountTv;

  @NonNull
  public final AppCompatImageView returnsIcon;

  @NonNull
  public final TextView returnsPercentTv;

  @NonNull
  public final TextView returnsTv;

  @NonNull
  public final TextView roi;

  @NonNull
  public final LinearLayout roiContainer;

  @NonNull
  public final TextView roiLabel;

  @NonNull
  public final ShimmerFrameLayout roiShimmer;

  @NonNull
  public final TextView statisticTv;

  @NonNull
  public final TextView winLabel;

  @NonNull
  public final TextView winRate;

  @NonNull
  public final LinearLayout winRateContainer;

  @NonNull
  public final ShimmerFrameLayout winShimmer;

  @NonNull
  public final TextView winsCountTv;

  @NonNull
  public final AppCompatImageView winsIcon;

  @NonNull
  public final TextView winsPercentTv;

  @NonNull
  public final TextView winsTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * inflate also reaches it only through bind.
   */
  private ForecasterStatisticLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allForcastsIcon, @NonNull TextView allForecasts,
      @NonNull LinearLayout allForecastsContainer,
      @NonNull ShimmerFrameLayout allForecastsShimmer, @NonNull TextView allForecastsTitle,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Button calendar,
      @NonNull TextView coeff, @NonNull LinearLayout coeffContainer, @NonNull TextView coeffLabel,
      @NonNull ShimmerFrameLayout coefficientShimmer, @NonNull ConstraintLayout diagramContainer,
      @NonNull ShimmerFrameLayout diagramShimmer, @NonNull TextView emptyHeader,
      @NonNull TextView emptyMessage, @NonNull ConstraintLayout emptyStatisticContainer,
      @NonNull TextView forecastsResults, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView lossesCountTv,
      @NonNull AppCompatImageView lossesIcon, @NonNull TextView lossesPercentTv,
      @NonNull TextView lossesTv, @NonNull AppCompatImageView pieChart,
      @NonNull TextView returnsCountTv, @NonNull AppCompatImageView returnsIcon,
      @NonNull TextView returnsPercentTv, @NonNull TextView returnsTv, @NonNull TextView roi,
      @NonNull LinearLayout roiContainer, @NonNull TextView roiLabel,
      @NonNull ShimmerFrameLayout roiShimmer, @NonNull TextView statisticTv,
      @NonNull TextView winLabel, @NonNull TextView winRate,
      @NonNull LinearLayout winRateContainer, @NonNull ShimmerFrameLayout winShimmer,
      @NonNull TextView winsCountTv, @NonNull AppCompatImageView winsIcon,
      @NonNull TextView winsPercentTv, @NonNull TextView winsTv) {
    this.rootView = rootView;
    this.allForcastsIcon = allForcastsIcon;
    this.allForecasts = allForecasts;
    this.allForecastsContainer = allForecastsContainer;
    this.allForecastsShimmer = allForecastsShimmer;
    this.allForecastsTitle = allForecastsTitle;
    this.appCompatImageView = appCompatImageView;
    this.calendar = calendar;
    this.coeff = coeff;
    this.coeffContainer = coeffContainer;
    this.coeffLabel = coeffLabel;
    this.coefficientShimmer = coefficientShimmer;
    this.diagramContainer = diagramContainer;
    this.diagramShimmer = diagramShimmer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.emptyStatisticContainer = emptyStatisticContainer;
    this.forecastsResults = forecastsResults;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.lossesCountTv = lossesCountTv;
    this.lossesIcon = lossesIcon;
    this.lossesPercentTv = lossesPercentTv;
    this.lossesTv = lossesTv;
    this.pieChart = pieChart;
    this.returnsCountTv = returnsCountTv;
    this.returnsIcon = returnsIcon;
    this.returnsPercentTv = returnsPercentTv;
    this.returnsTv = returnsTv;
    this.roi = roi;
    this.roiContainer = roiContainer;
    this.roiLabel = roiLabel;
    this.roiShimmer = roiShimmer;
    this.statisticTv = statisticTv;
    this.winLabel = winLabel;
    this.winRate = winRate;
    this.winRateContainer = winRateContainer;
    this.winShimmer = winShimmer;
    this.winsCountTv = winsCountTv;
    this.winsIcon = winsIcon;
    this.winsPercentTv = winsPercentTv;
    this.winsTv = winsTv;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout; when inflate ran with
   * attachToParent false, this is the view the caller still has to add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from; the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ForecasterStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static ForecasterStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent only supplies
    // layout params for the root, and because inflating with attachToRoot true would return the
    // parent instead, attaching is done separately so that the layout's own root is what reaches
    // bind.
    View root = inflater.inflate(R.layout.forecaster_statistic_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, the same effect attachToRoot true would have
      // had.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and that holds every required id; it
   * inflates nothing and returns references into rootView's tree.
   */
  @NonNull
  public static ForecasterStatisticLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message after the block relies on.
    int id;
    // Labelled block used as a single exit for failed lookups: each null check breaks to the
    // shared throw, and only a complete run reaches the return inside. Lookups run in field order,
    // so when several ids are missing the first in this order is the one reported. Example: if
    // only calendar is absent, the first six lookups succeed, id holds R.id.calendar at the break,
    // and the message names that id.
    missingId: {
      id = R.id.all_forcasts_icon;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; the result is cast to the declared type on assignment,
      // so a view of another class under this id throws ClassCastException instead of breaking
      // out.
      ImageView allForcastsIcon = ViewBindings.findChildViewById(rootView, id);
      if (allForcastsIcon == null) {
        break missingId;
      }

      id = R.id.all_forecasts;
      TextView allForecasts = ViewBindings.findChildViewById(rootView, id);
      if (allForecasts == null) {
        break missingId;
      }

      id = R.id.all_forecasts_container;
      LinearLayout allForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allForecastsContainer == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase, as all_forecasts_container and
      // allForecastsShimmer show; each lookup must use the exact R.id name, while the field names
      // are all camelCase.
      id = R.id.allForecastsShimmer;
      ShimmerFrameLayout allForecastsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (allForecastsShimmer == null) {
        break missingId;
      }

      id = R.id.all_forecasts_title;
      TextView allForecastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allForecastsTitle == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.calendar;
      Button calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.coeff;
      TextView coeff = ViewBindings.findChildViewById(rootView, id);
      if (coeff == null) {
        break missingId;
      }

      id = R.id.coeff_container;
      LinearLayout coeffContainer = ViewBindings.findChildViewById(rootView, id);
      if (coeffContainer == null) {
        break missingId;
      }

      id = R.id.coeff_label;
      TextView coeffLabel = ViewBindings.findChildViewById(rootView, id);
      if (coeffLabel == null) {
        break missingId;
      }

      id = R.id.coefficientShimmer;
      ShimmerFrameLayout coefficientShimmer = ViewBindings.findChildViewById(rootView, id);
      if (coefficientShimmer == null) {
        break missingId;
      }

      id = R.id.diagramContainer;
      ConstraintLayout diagramContainer = ViewBindings.findChildViewById(rootView, id);
      if (diagramContainer == null) {
        break missingId;
      }

      id = R.id.diagramShimmer;
      ShimmerFrameLayout diagramShimmer = ViewBindings.findChildViewById(rootView, id);
      if (diagramShimmer == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyStatisticContainer;
      ConstraintLayout emptyStatisticContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatisticContainer == null) {
        break missingId;
      }

      id = R.id.forecastsResults;
      TextView forecastsResults = ViewBindings.findChildViewById(rootView, id);
      if (forecastsResults == null) {
        break missingId;
      }

      // Guideline views only position other children inside a ConstraintLayout, yet these three
      // are ordinary required lookups, and a missing one fails bind just like a visible view.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.lossesCountTv;
      TextView lossesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesCountTv == null) {
        break missingId;
      }

      id = R.id.lossesIcon;
      AppCompatImageView lossesIcon = ViewBindings.findChildViewById(rootView, id);
      if (lossesIcon == null) {
        break missingId;
      }

      id = R.id.lossesPercentTv;
      TextView lossesPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesPercentTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      TextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.pieChart;
      AppCompatImageView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.returnsCountTv;
      TextView returnsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsCountTv == null) {
        break missingId;
      }

      id = R.id.returnsIcon;
      AppCompatImageView returnsIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnsIcon == null) {
        break missingId;
      }

      id = R.id.returnsPercentTv;
      TextView returnsPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsPercentTv == null) {
        break missingId;
      }

      id = R.id.returnsTv;
      TextView returnsTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsTv == null) {
        break missingId;
      }

      id = R.id.roi;
      TextView roi = ViewBindings.findChildViewById(rootView, id);
      if (roi == null) {
        break missingId;
      }

      id = R.id.roi_container;
      LinearLayout roiContainer = ViewBindings.findChildViewById(rootView, id);
      if (roiContainer == null) {
        break missingId;
      }

      id = R.id.roi_label;
      TextView roiLabel = ViewBindings.findChildViewById(rootView, id);
      if (roiLabel == null) {
        break missingId;
      }

      id = R.id.roiShimmer;
      ShimmerFrameLayout roiShimmer = ViewBindings.findChildViewById(rootView, id);
      if (roiShimmer == null) {
        break missingId;
      }

      id = R.id.statisticTv;
      TextView statisticTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticTv == null) {
        break missingId;
      }

      id = R.id.win_label;
      TextView winLabel = ViewBindings.findChildViewById(rootView, id);
      if (winLabel == null) {
        break missingId;
      }

      id = R.id.win_rate;
      TextView winRate = ViewBindings.findChildViewById(rootView, id);
      if (winRate == null) {
        break missingId;
      }

      id = R.id.win_rate_container;
      LinearLayout winRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (winRateContainer == null) {
        break missingId;
      }

      id = R.id.winShimmer;
      ShimmerFrameLayout winShimmer = ViewBindings.findChildViewById(rootView, id);
      if (winShimmer == null) {
        break missingId;
      }

      id = R.id.winsCountTv;
      TextView winsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winsCountTv == null) {
        break missingId;
      }

      id = R.id.winsIcon;
      AppCompatImageView winsIcon = ViewBindings.findChildViewById(rootView, id);
      if (winsIcon == null) {
        break missingId;
      }

      id = R.id.winsPercentTv;
      TextView winsPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (winsPercentTv == null) {
        break missingId;
      }

      id = R.id.winsTv;
      TextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // Reached only after all 42 lookups return non-null. The root cast comes last, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every child was found.
      // Arguments must follow the constructor's parameter order exactly: many parameters share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ForecasterStatisticLayoutBinding((ConstraintLayout) rootView, allForcastsIcon,
          allForecasts, allForecastsContainer, allForecastsShimmer, allForecastsTitle,
          appCompatImageView, calendar, coeff, coeffContainer, coeffLabel, coefficientShimmer,
          diagramContainer, diagramShimmer, emptyHeader, emptyMessage, emptyStatisticContainer,
          forecastsResults, guideline2, guideline3, guideline4, lossesCountTv, lossesIcon,
          lossesPercentTv, lossesTv, pieChart, returnsCountTv, returnsIcon, returnsPercentTv,
          returnsTv, roi, roiContainer, roiLabel, roiShimmer, statisticTv, winLabel, winRate,
          winRateContainer, winShimmer, winsCountTv, winsIcon, winsPercentTv, winsTv);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partially bound instance is ever returned, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
