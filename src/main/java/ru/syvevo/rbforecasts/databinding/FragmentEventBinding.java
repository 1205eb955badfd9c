/*
 * Ties the fragment_event layout to typed fields. bind looks up twenty-three child views by id
 * and, only when every one is found, builds the binding through the private constructor, which
 * just stores them. The inflate overloads inflate the layout, optionally attach it to a parent,
 * then hand the inflated root to bind, so every entry point ends in the same checks. A missing
 * view raises a NullPointerException naming its resource, and the root itself must be a
 * LinearLayout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.droidsonroids.gif.GifImageView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.event.EventHeaderView;
import ru.syvevo.rbforecasts.customviews.event.FootballHeaderView;
import ru.syvevo.rbforecasts.customviews.event.HockeyHeaderView;
import ru.syvevo.rbforecasts.customviews.event.TennisHeaderView;
import ru.syvevo.rbforecasts.customviews.toolbar.EventFootballToolbar;
import ru.syvevo.rbforecasts.customviews.toolbar.EventHockeyToolbar;
import ru.syvevo.rbforecasts.customviews.toolbar.EventTennisToolbar;
import ru.syvevo.rbforecasts.customviews.toolbar.EventToolbar;

public final class FragmentEventBinding implements ViewBinding {
  /**
   * The inflated layout's top view, reached only through getRoot; bind casts it to LinearLayout,
   * so a layout whose root is another type fails with ClassCastException even after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShimmerFrameLayout basicInfoShimmer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView contest;

  @NonNull
  public final RecyclerView contests;

  @NonNull
  public final LinearLayout contestsContainer;

  @NonNull
  public final TopErrorView errorView;

  /**
   * Like the other toolbar and header fields, this one is required: bind fails if any one of them
   * is absent from the layout.
   */
  @NonNull
  public final EventFootballToolbar eventFootballToolbar;

  @NonNull
  public final EventHeaderView eventHeader;

  @NonNull
  public final EventHockeyToolbar eventHockeyToolbar;

  @NonNull
  public final EventTennisToolbar eventTennisToolbar;

  @NonNull
  public final EventToolbar eventToolbar;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final FootballHeaderView footballHeader;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final HockeyHeaderView hockeyHeader;

  @NonNull
  public final FloatingActionButton smallFab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShimmerFrameLayout tabShimmer;

  @NonNull
  public final View tabsLine;

  @NonNull
  public final GifImageView tabsProgress;

  @NonNull
  public final TennisHeaderView tennisHeader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references without further checks.
   */
  private FragmentEventBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ShimmerFrameLayout basicInfoShimmer,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView contest,
      @NonNull RecyclerView contests, @NonNull LinearLayout contestsContainer,
      @NonNull TopErrorView errorView, @NonNull EventFootballToolbar eventFootballToolbar,
      @NonNull EventHeaderView eventHeader, @NonNull EventHockeyToolbar eventHockeyToolbar,
      @NonNull EventTennisToolbar eventTennisToolbar, @NonNull EventToolbar eventToolbar,
      @NonNull ExtendedFloatingActionButton extendedFab,
      @NonNull FootballHeaderView footballHeader, @NonNull LinearLayoutCompat headerContainer,
      @NonNull HockeyHeaderView hockeyHeader, @NonNull FloatingActionButton smallFab,
      @NonNull TabLayout tabLayout, @NonNull ShimmerFrameLayout tabShimmer,
      @NonNull View tabsLine, @NonNull GifImageView tabsProgress,
      @NonNull TennisHeaderView tennisHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basicInfoShimmer = basicInfoShimmer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contest = contest;
    this.contests = contests;
    this.contestsContainer = contestsContainer;
    this.errorView = errorView;
    this.eventFootballToolbar = eventFootballToolbar;
    this.eventHeader = eventHeader;
    this.eventHockeyToolbar = eventHockeyToolbar;
    this.eventTennisToolbar = eventTennisToolbar;
    this.eventToolbar = eventToolbar;
    this.extendedFab = extendedFab;
    this.footballHeader = footballHeader;
    this.headerContainer = headerContainer;
    this.hockeyHeader = hockeyHeader;
    this.smallFab = smallFab;
    this.tabLayout = tabLayout;
    this.tabShimmer = tabShimmer;
    this.tabsLine = tabsLine;
    this.tabsProgress = tabsProgress;
    this.tennisHeader = tennisHeader;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed to bind, already narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflated root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because with true LayoutInflater returns the
    // parent instead of the inflated view and bind would search the wrong root; the parent is
    // still given so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, the attached one included, ends in the same lookups, so inflate throws just as
    // bind does when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id in a fixed order and builds the binding only if
   * all are present; the first absent id ends the search, so a layout missing several views
   * reports only the earliest one in this order.
   */
  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: each break skips the return and lands on the
    // error code below.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this id; a view that has the id but another class fails with ClassCastException at this
      // assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basic_info_shimmer;
      ShimmerFrameLayout basicInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoShimmer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contest;
      TextView contest = ViewBindings.findChildViewById(rootView, id);
      if (contest == null) {
        break missingId;
      }

      id = R.id.contests;
      RecyclerView contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.contests_container;
      LinearLayout contestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contestsContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      TopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventFootballToolbar;
      EventFootballToolbar eventFootballToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventFootballToolbar == null) {
        break missingId;
      }

      id = R.id.eventHeader;
      EventHeaderView eventHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventHeader == null) {
        break missingId;
      }

      id = R.id.eventHockeyToolbar;
      EventHockeyToolbar eventHockeyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventHockeyToolbar == null) {
        break missingId;
      }

      id = R.id.eventTennisToolbar;
      EventTennisToolbar eventTennisToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventTennisToolbar == null) {
        break missingId;
      }

      id = R.id.eventToolbar;
      EventToolbar eventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventToolbar == null) {
        break missingId;
      }

      id = R.id.extended_fab;
      ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.footballHeader;
      FootballHeaderView footballHeader = ViewBindings.findChildViewById(rootView, id);
      if (footballHeader == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayoutCompat headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hockeyHeader;
      HockeyHeaderView hockeyHeader = ViewBindings.findChildViewById(rootView, id);
      if (hockeyHeader == null) {
        break missingId;
      }

      id = R.id.small_fab;
      FloatingActionButton smallFab = ViewBindings.findChildViewById(rootView, id);
      if (smallFab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabShimmer;
      ShimmerFrameLayout tabShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmer == null) {
        break missingId;
      }

      id = R.id.tabs_line;
      View tabsLine = ViewBindings.findChildViewById(rootView, id);
      if (tabsLine == null) {
        break missingId;
      }

      id = R.id.tabs_progress;
      GifImageView tabsProgress = ViewBindings.findChildViewById(rootView, id);
      if (tabsProgress == null) {
        break missingId;
      }

      id = R.id.tennisHeader;
      TennisHeaderView tennisHeader = ViewBindings.findChildViewById(rootView, id);
      if (tennisHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so every field is non-null as its
      // annotation states.
      return new FragmentEventBinding((LinearLayout) rootView, appBarLayout, basicInfoShimmer,
          collapsingToolbarLayout, contest, contests, contestsContainer, errorView,
          eventFootballToolbar, eventHeader, eventHockeyToolbar, eventTennisToolbar, eventToolbar,
          extendedFab, footballHeader, headerContainer, hockeyHeader, smallFab, tabLayout,
          tabShimmer, tabsLine, tabsProgress, tennisHeader, viewPager);
    }
    // getResourceName turns the saved int into package:type/entry form; for example, if the tab
    // layout were absent, id would be R.id.tabLayout and the message would end in id/tabLayout
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
