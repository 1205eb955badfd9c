/*
 * Holds typed references to the views of the fragment_forecasts layout, so callers reach them
 * through fields instead of repeated findViewById calls. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order and wraps the two
 * included sub-layouts in their own bindings. Only then does it build the instance through the
 * private constructor, and the first absent id aborts the whole bind with a NullPointerException
 * naming that id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.catfishbanner.CatFishBannerView;
import ru.syvevo.rbforecasts.customviews.forecasts.ForecastsLabelView;
import ru.syvevo.rbforecasts.customviews.toolbar.MainToolbar;
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchesView;
import ru.syvevo.rbforecasts.customviews.tournaments.TournamentsView;
import ru.syvevo.rbforecasts.customviews.widgetsmenu.WidgetsMenuView;

public final class FragmentForecastsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which
   * returns it typed as CoordinatorLayout instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bonusSticker;

  @NonNull
  public final ImageView bonusStickerIv;

  @NonNull
  public final CatFishBannerView catFishBanner;

  @NonNull
  public final AppCompatImageView closeBonusStickerIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final NestedScrollView emptySearchContainer;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  /**
   * Not a view but the binding of an included sub-layout, built in bind from the view found under
   * R.id.forecastQuizBannerPlacement; that sub-layout's own views are reached through this
   * binding's fields.
   */
  @NonNull
  public final ForecastQuizBannerPlacementLayoutBinding forecastQuizBannerPlacement;

  @NonNull
  public final ForecastsLabelView forecastsLabel;

  @NonNull
  public final RecyclerView forecastsRv;

  @NonNull
  public final ShimmerFrameLayout forecastsViewShimmer;

  @NonNull
  public final NestedScrollView forecastsViewShimmerScroll;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final AppCompatTextView seeExpertsBtn;

  @NonNull
  public final FloatingActionButton smallFab;

  /**
   * Likewise a nested binding, wrapping the included view found under R.id.toContests.
   */
  @NonNull
  public final EnterToContestsLayoutBinding toContests;

  @NonNull
  public final TopMatchesView topMatchesView;

  @NonNull
  public final TournamentsView tournamentsView;

  @NonNull
  public final WidgetsMenuView widgetsMenuView;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked it against null before this runs; the constructor only stores the references.
   */
  private FragmentForecastsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bonusSticker,
      @NonNull ImageView bonusStickerIv, @NonNull CatFishBannerView catFishBanner,
      @NonNull AppCompatImageView closeBonusStickerIv,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull NestedScrollView emptySearchContainer,
      @NonNull ExtendedFloatingActionButton extendedFab,
      @NonNull ForecastQuizBannerPlacementLayoutBinding forecastQuizBannerPlacement,
      @NonNull ForecastsLabelView forecastsLabel, @NonNull RecyclerView forecastsRv,
      @NonNull ShimmerFrameLayout forecastsViewShimmer,
      @NonNull NestedScrollView forecastsViewShimmerScroll, @NonNull MainToolbar mainToolbar,
      @NonNull AppCompatTextView seeExpertsBtn, @NonNull FloatingActionButton smallFab,
      @NonNull EnterToContestsLayoutBinding toContests, @NonNull TopMatchesView topMatchesView,
      @NonNull TournamentsView tournamentsView, @NonNull WidgetsMenuView widgetsMenuView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusSticker = bonusSticker;
    this.bonusStickerIv = bonusStickerIv;
    this.catFishBanner = catFishBanner;
    this.closeBonusStickerIv = closeBonusStickerIv;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.emptySearchContainer = emptySearchContainer;
    this.extendedFab = extendedFab;
    this.forecastQuizBannerPlacement = forecastQuizBannerPlacement;
    this.forecastsLabel = forecastsLabel;
    this.forecastsRv = forecastsRv;
    this.forecastsViewShimmer = forecastsViewShimmer;
    this.forecastsViewShimmerScroll = forecastsViewShimmerScroll;
    this.mainToolbar = mainToolbar;
    this.seeExpertsBtn = seeExpertsBtn;
    this.smallFab = smallFab;
    this.toContests = toContests;
    this.topMatchesView = topMatchesView;
    this.tournamentsView = tournamentsView;
    this.widgetsMenuView = widgetsMenuView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument overload when a parent should supply them.
   */
  @NonNull
  public static FragmentForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root's layout attributes are resolved against it, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_forecasts, parent, false);
    // Attaching by hand keeps the result the layout root in both cases, since inflating with
    // attach set to true would return the parent instead; a null parent with attachToParent true
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated instance of fragment_forecasts, such as a view handed to a
   * fragment, not only roots that come from inflate.
   */
  @NonNull
  public static FragmentForecastsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path, while a complete set
    // of lookups returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that was not
      // found; lookups run in this fixed order, so the first missing one is the one reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonusSticker;
      ConstraintLayout bonusSticker = ViewBindings.findChildViewById(rootView, id);
      if (bonusSticker == null) {
        break missingId;
      }

      id = R.id.bonusStickerIv;
      ImageView bonusStickerIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusStickerIv == null) {
        break missingId;
      }

      id = R.id.catFishBanner;
      CatFishBannerView catFishBanner = ViewBindings.findChildViewById(rootView, id);
      if (catFishBanner == null) {
        break missingId;
      }

      id = R.id.closeBonusStickerIv;
      AppCompatImageView closeBonusStickerIv = ViewBindings.findChildViewById(rootView, id);
      if (closeBonusStickerIv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptySearchContainer;
      NestedScrollView emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.extended_fab;
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.forecastQuizBannerPlacement;
      View forecastQuizBannerPlacement = ViewBindings.findChildViewById(rootView, id);
      if (forecastQuizBannerPlacement == null) {
        break missingId;
      }
      // The included sub-layout is located as a plain View and then wrapped by its own binding's
      // bind, which checks that sub-layout's children and can throw the same kind of exception for
      // an id missing inside it.
      ForecastQuizBannerPlacementLayoutBinding binding_forecastQuizBannerPlacement = ForecastQuizBannerPlacementLayoutBinding.bind(forecastQuizBannerPlacement);

      id = R.id.forecastsLabel;
      ForecastsLabelView forecastsLabel = ViewBindings.findChildViewById(rootView, id);
      if (forecastsLabel == null) {
        break missingId;
      }

      id = R.id.forecastsRv;
      RecyclerView forecastsRv = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRv == null) {
        break missingId;
      }

      id = R.id.forecastsViewShimmer;
      ShimmerFrameLayout forecastsViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsViewShimmer == null) {
        break missingId;
      }

      id = R.id.forecastsViewShimmerScroll;
      NestedScrollView forecastsViewShimmerScroll = ViewBindings.findChildViewById(rootView, id);
      if (forecastsViewShimmerScroll == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.seeExpertsBtn;
      AppCompatTextView seeExpertsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeExpertsBtn == null) {
        break missingId;
      }

      id = R.id.small_fab;
      FloatingActionButton smallFab = ViewBindings.findChildViewById(rootView, id);
      if (smallFab == null) {
        break missingId;
      }

      id = R.id.toContests;
      View toContests = ViewBindings.findChildViewById(rootView, id);
      if (toContests == null) {
        break missingId;
      }
      // Same two-step handling as forecastQuizBannerPlacement: the included view is wrapped in its
      // own binding before the remaining lookups continue.
      EnterToContestsLayoutBinding binding_toContests = EnterToContestsLayoutBinding.bind(toContests);

      id = R.id.topMatchesView;
      TopMatchesView topMatchesView = ViewBindings.findChildViewById(rootView, id);
      if (topMatchesView == null) {
        break missingId;
      }

      id = R.id.tournamentsView;
      TournamentsView tournamentsView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsView == null) {
        break missingId;
      }

      id = R.id.widgetsMenuView;
      WidgetsMenuView widgetsMenuView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsMenuView == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast assumes the layout root is a
      // CoordinatorLayout and throws ClassCastException for any other root type.
      return new FragmentForecastsBinding((CoordinatorLayout) rootView, appBarLayout, bonusSticker,
          bonusStickerIv, catFishBanner, closeBonusStickerIv, collapsingToolbar, emptyHeader,
          emptyMessage, emptySearchContainer, extendedFab, binding_forecastQuizBannerPlacement,
          forecastsLabel, forecastsRv, forecastsViewShimmer, forecastsViewShimmerScroll, mainToolbar,
          seeExpertsBtn, smallFab, binding_toContests, topMatchesView, tournamentsView,
          widgetsMenuView);
    }
    // Turns the numeric id left from the failed lookup into its resource name; for example, if
    // every view up to emptyHeader is present but emptyMessage is absent, id still holds
    // R.id.emptyMessage and the name ends in id/emptyMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message says which
    // view the layout lacks instead of failing later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
