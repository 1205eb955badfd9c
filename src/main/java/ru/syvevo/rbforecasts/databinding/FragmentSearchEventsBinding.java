/*
 * Binds the fragment_search_events layout, a ConstraintLayout root with seven children: an
 * empty-result container, a TopErrorView, a SearchEventLabelView, a RecyclerView with its
 * ShimmerFrameLayout placeholder, a SearchToolbar and an AppCompatTextView. inflate builds the
 * tree and delegates to bind. bind walks the children by id in a fixed order and builds the holder
 * only if all seven are present. Otherwise it throws a NullPointerException whose message names
 * the first missing id. The final fields stay bound to the one tree passed in, so the holder
 * should be dropped along with that tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.events.SearchEventLabelView;
import ru.syvevo.rbforecasts.customviews.toolbar.SearchToolbar;

public final class FragmentSearchEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptySearchContainer;

  @NonNull
  public final TopErrorView errorView;

  @NonNull
  public final SearchEventLabelView eventsLabel;

  @NonNull
  public final RecyclerView eventsRv;

  @NonNull
  public final ShimmerFrameLayout eventsRvShimmer;

  @NonNull
  public final SearchToolbar searchToolbar;

  /**
   * Held as an AppCompatTextView, so whatever the layout tag under seeForecastsBtn is must be that
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatTextView seeForecastsBtn;

  private FragmentSearchEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptySearchContainer, @NonNull TopErrorView errorView,
      @NonNull SearchEventLabelView eventsLabel, @NonNull RecyclerView eventsRv,
      @NonNull ShimmerFrameLayout eventsRvShimmer, @NonNull SearchToolbar searchToolbar,
      @NonNull AppCompatTextView seeForecastsBtn) {
    this.rootView = rootView;
    this.emptySearchContainer = emptySearchContainer;
    this.errorView = errorView;
    this.eventsLabel = eventsLabel;
    this.eventsRv = eventsRv;
    this.eventsRvShimmer = eventsRvShimmer;
    this.searchToolbar = searchToolbar;
    this.seeForecastsBtn = seeForecastsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // Attaching to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Order of checks: empty container, error view, label, list, shimmer, toolbar, button. Each
      // check overwrites id before it runs, so if eventsRv and seeForecastsBtn are both missing,
      // the message names eventsRv.
      id = R.id.emptySearchContainer;
      LinearLayoutCompat emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      TopErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventsLabel;
      SearchEventLabelView eventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventsLabel == null) {
        break missingId;
      }

      id = R.id.eventsRv;
      RecyclerView eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      // The shimmer and the list it overlays are looked up separately. Both must exist, even when
      // a screen only shows one of them at a time.
      id = R.id.eventsRvShimmer;
      ShimmerFrameLayout eventsRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventsRvShimmer == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.seeForecastsBtn;
      AppCompatTextView seeForecastsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeForecastsBtn == null) {
        break missingId;
      }

      // All seven children are known to be non-null here. The root is cast to ConstraintLayout
      // only now, so a wrong root type fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentSearchEventsBinding((ConstraintLayout) rootView, emptySearchContainer,
          errorView, eventsLabel, eventsRv, eventsRvShimmer, searchToolbar, seeForecastsBtn);
    }
    // Runs only after a break. getResourceName converts the int id set by the failed lookup into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
