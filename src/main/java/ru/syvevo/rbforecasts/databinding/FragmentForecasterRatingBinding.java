/*
 * Binds the fragment_forecaster_rating layout: inflate creates the tree and passes the root to
 * bind, which finds thirteen descendants in order and builds the binding through the private
 * constructor. Unlike the plain view fields, ratingHeader is a nested
 * ForecastersRatingHeaderBinding made from the view with id ratingHeader, so the header's own
 * views are reached through it. The first id with no matching view ends the search, and bind
 * throws with that view's resource name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Only bind calls the private constructor, so every instance has all fourteen fields set to
 * non-null values.
 */
public final class FragmentForecasterRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip beforeLastMonthTimeChip;

  @NonNull
  public final Chip calendarIconChip;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Chip currentMonthChip;

  @NonNull
  public final ChipGroup dateItems;

  @NonNull
  public final HorizontalScrollView dateItemsScrollView;

  @NonNull
  public final ToolbarStandard expertsToolbar;

  @NonNull
  public final Chip lastMonthChip;

  /**
   * Built by bind from the view with id ratingHeader, so it exists only when that view was found.
   */
  @NonNull
  public final ForecastersRatingHeaderBinding ratingHeader;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewpagerMain;

  /**
   * Four Chip parameters sit in this list, so swapping two of them in the call from bind would
   * still compile.
   */
  private FragmentForecasterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Chip beforeLastMonthTimeChip,
      @NonNull Chip calendarIconChip, @NonNull CoordinatorLayout coordinator,
      @NonNull Chip currentMonthChip, @NonNull ChipGroup dateItems,
      @NonNull HorizontalScrollView dateItemsScrollView, @NonNull ToolbarStandard expertsToolbar,
      @NonNull Chip lastMonthChip, @NonNull ForecastersRatingHeaderBinding ratingHeader,
      @NonNull TabLayout tabsMain, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager2 viewpagerMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.beforeLastMonthTimeChip = beforeLastMonthTimeChip;
    this.calendarIconChip = calendarIconChip;
    this.coordinator = coordinator;
    this.currentMonthChip = currentMonthChip;
    this.dateItems = dateItems;
    this.dateItemsScrollView = dateItemsScrollView;
    this.expertsToolbar = expertsToolbar;
    this.lastMonthChip = lastMonthChip;
    this.ratingHeader = ratingHeader;
    this.tabsMain = tabsMain;
    this.toolbarLayout = toolbarLayout;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecasterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecasterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_forecaster_rating, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecasterRatingBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that, after a break, it names the first absent view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.beforeLastMonthTimeChip;
      Chip beforeLastMonthTimeChip = ViewBindings.findChildViewById(rootView, id);
      if (beforeLastMonthTimeChip == null) {
        break missingId;
      }

      id = R.id.calendarIconChip;
      Chip calendarIconChip = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconChip == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.currentMonthChip;
      Chip currentMonthChip = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthChip == null) {
        break missingId;
      }

      id = R.id.dateItems;
      ChipGroup dateItems = ViewBindings.findChildViewById(rootView, id);
      if (dateItems == null) {
        break missingId;
      }

      id = R.id.dateItemsScrollView;
      HorizontalScrollView dateItemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dateItemsScrollView == null) {
        break missingId;
      }

      id = R.id.expertsToolbar;
      ToolbarStandard expertsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (expertsToolbar == null) {
        break missingId;
      }

      id = R.id.lastMonthChip;
      Chip lastMonthChip = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthChip == null) {
        break missingId;
      }

      id = R.id.ratingHeader;
      // Looked up as a plain View and handed to ForecastersRatingHeaderBinding.bind, whose result
      // becomes the ratingHeader field.
      View ratingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeader == null) {
        break missingId;
      }
      // Runs before tabs_main is searched, so any exception thrown while binding the header leaves
      // bind ahead of the later lookups.
      ForecastersRatingHeaderBinding binding_ratingHeader = ForecastersRatingHeaderBinding.bind(ratingHeader);

      // The id tabs_main backs the tabsMain field, and viewpager_main below backs viewpagerMain.
      id = R.id.tabs_main;
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager2 viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // type fails here with ClassCastException.
      return new FragmentForecasterRatingBinding((ConstraintLayout) rootView, appBar,
          beforeLastMonthTimeChip, calendarIconChip, coordinator, currentMonthChip, dateItems,
          dateItemsScrollView, expertsToolbar, lastMonthChip, binding_ratingHeader, tabsMain,
          toolbarLayout, viewpagerMain);
    }
    // Worked case: if no descendant has R.id.dateItems, id holds that value after the break, the
    // message ends with id/dateItems, and the seven lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
