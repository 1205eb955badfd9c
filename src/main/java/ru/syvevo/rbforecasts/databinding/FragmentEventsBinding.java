/*
 * Binds the fragment_events layout, whose root is a ConstraintLayout, to fifteen typed fields.
 * bind looks up each child by id in a fixed order, leaving the labeled block at the first one
 * missing and reporting it by resource name; the inflate overloads inflate the layout and hand its
 * root to bind. One child, emptyEvents, is an included layout, so the binding stores a nested
 * LayoutEmptyEventsBinding for it rather than a plain view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.events.EventsLabelView;
import ru.syvevo.rbforecasts.customviews.scrollingcalendar.ScrollingCalendarView;
import ru.syvevo.rbforecasts.customviews.toolbar.EventsToolbar;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allLeagues;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout calendarFilter;

  @NonNull
  public final AppCompatImageView calendarFilterImg;

  /**
   * Holds the nested binding for the included empty-state layout, so its inner views are reached
   * through emptyEvents and that binding's own fields.
   */
  @NonNull
  public final LayoutEmptyEventsBinding emptyEvents;

  @NonNull
  public final EventsLabelView eventsLabel;

  @NonNull
  public final RecyclerView eventsRv;

  @NonNull
  public final ShimmerFrameLayout eventsRvShimmer;

  @NonNull
  public final EventsToolbar eventsToolbar;

  @NonNull
  public final LinearLayoutCompat liveFilter;

  @NonNull
  public final FrameLayout otherFilters;

  @NonNull
  public final ScrollingCalendarView scrollingCalendarView;

  @NonNull
  public final AppCompatTextView switcherTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView todayFilter;

  private FragmentEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allLeagues, @NonNull ImageView arrow,
      @NonNull FrameLayout calendarFilter, @NonNull AppCompatImageView calendarFilterImg,
      @NonNull LayoutEmptyEventsBinding emptyEvents, @NonNull EventsLabelView eventsLabel,
      @NonNull RecyclerView eventsRv, @NonNull ShimmerFrameLayout eventsRvShimmer,
      @NonNull EventsToolbar eventsToolbar, @NonNull LinearLayoutCompat liveFilter,
      @NonNull FrameLayout otherFilters, @NonNull ScrollingCalendarView scrollingCalendarView,
      @NonNull AppCompatTextView switcherTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView todayFilter) {
    this.rootView = rootView;
    this.allLeagues = allLeagues;
    this.arrow = arrow;
    this.calendarFilter = calendarFilter;
    this.calendarFilterImg = calendarFilterImg;
    this.emptyEvents = emptyEvents;
    this.eventsLabel = eventsLabel;
    this.eventsRv = eventsRv;
    this.eventsRvShimmer = eventsRvShimmer;
    this.eventsToolbar = eventsToolbar;
    this.liveFilter = liveFilter;
    this.otherFilters = otherFilters;
    this.scrollingCalendarView = scrollingCalendarView;
    this.switcherTv = switcherTv;
    this.titleTv = titleTv;
    this.todayFilter = todayFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below so that this
    // call returns the layout's own root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allLeagues;
      ConstraintLayout allLeagues = ViewBindings.findChildViewById(rootView, id);
      if (allLeagues == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.calendarFilter;
      FrameLayout calendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilter == null) {
        break missingId;
      }

      id = R.id.calendarFilterImg;
      AppCompatImageView calendarFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterImg == null) {
        break missingId;
      }

      id = R.id.emptyEvents;
      // Found as a plain View, so no class is imposed on the included root at this step.
      View emptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (emptyEvents == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is called even if a later view of
      // this layout turns out to be missing; it receives the included root, not this fragment's
      // root.
      LayoutEmptyEventsBinding binding_emptyEvents = LayoutEmptyEventsBinding.bind(emptyEvents);

      id = R.id.eventsLabel;
      EventsLabelView eventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventsLabel == null) {
        break missingId;
      }

      id = R.id.eventsRv;
      RecyclerView eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      id = R.id.eventsRvShimmer;
      ShimmerFrameLayout eventsRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventsRvShimmer == null) {
        break missingId;
      }

      id = R.id.eventsToolbar;
      EventsToolbar eventsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventsToolbar == null) {
        break missingId;
      }

      id = R.id.liveFilter;
      LinearLayoutCompat liveFilter = ViewBindings.findChildViewById(rootView, id);
      if (liveFilter == null) {
        break missingId;
      }

      id = R.id.otherFilters;
      FrameLayout otherFilters = ViewBindings.findChildViewById(rootView, id);
      if (otherFilters == null) {
        break missingId;
      }

      id = R.id.scrollingCalendarView;
      ScrollingCalendarView scrollingCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingCalendarView == null) {
        break missingId;
      }

      id = R.id.switcherTv;
      AppCompatTextView switcherTv = ViewBindings.findChildViewById(rootView, id);
      if (switcherTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.todayFilter;
      AppCompatTextView todayFilter = ViewBindings.findChildViewById(rootView, id);
      if (todayFilter == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found; the nested binding is passed in place of
      // the raw emptyEvents view.
      return new FragmentEventsBinding((ConstraintLayout) rootView, allLeagues, arrow,
          calendarFilter, calendarFilterImg, binding_emptyEvents, eventsLabel, eventsRv,
          eventsRvShimmer, eventsToolbar, liveFilter, otherFilters, scrollingCalendarView,
          switcherTv, titleTv, todayFilter);
    }
    // Converts the saved int id to its resource name; for example, a layout without todayFilter
    // gives a message ending in id/todayFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
