/*
 * Binds the search_forecasts layout: a ConstraintLayout root with emptySearchContainer, a searchRv
 * RecyclerView and two placeholder views, searchRvShimmer and searchShimmer. It uses the same four
 * ids and view types as the search_events binding but has no writeSupportBtn, so the two are not
 * interchangeable. inflate creates the tree and bind resolves each child in turn, throwing for the
 * first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class SearchForecastsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptySearchContainer;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final ShimmerFrameLayout searchRvShimmer;

  @NonNull
  public final ScrollView searchShimmer;

  private SearchForecastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptySearchContainer, @NonNull RecyclerView searchRv,
      @NonNull ShimmerFrameLayout searchRvShimmer, @NonNull ScrollView searchShimmer) {
    this.rootView = rootView;
    this.emptySearchContainer = emptySearchContainer;
    this.searchRv = searchRv;
    this.searchRvShimmer = searchRvShimmer;
    this.searchShimmer = searchShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root. The manual addView runs only for
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_forecasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchForecastsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptySearchContainer, searchRv, searchRvShimmer, then searchShimmer. If
    // emptySearchContainer is missing, the block breaks immediately and the other three are never
    // searched.
    missingId: {
      id = R.id.emptySearchContainer;
      LinearLayoutCompat emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchRvShimmer;
      // The generic lookup casts to ShimmerFrameLayout, so a view of another type with this id
      // throws ClassCastException instead of being treated as missing.
      ShimmerFrameLayout searchRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (searchRvShimmer == null) {
        break missingId;
      }

      id = R.id.searchShimmer;
      ScrollView searchShimmer = ViewBindings.findChildViewById(rootView, id);
      if (searchShimmer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new SearchForecastsBinding((ConstraintLayout) rootView, emptySearchContainer, searchRv,
          searchRvShimmer, searchShimmer);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the full
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
