/*
 * Gives the sort screen layout, whose root is a LinearLayout, four typed fields: a shimmer
 * placeholder, the news RecyclerView, a ChipGroup and an SSPullToRefreshLayout. inflate builds
 * R.layout.fragment_sort and passes the root to bind. bind looks the views up in order and either
 * constructs the binding or throws for the first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout newsListShimmer;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final ChipGroup sportsChipGroup;

  @NonNull
  public final SSPullToRefreshLayout ssPullRefresh;

  private FragmentSortBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout newsListShimmer, @NonNull RecyclerView newsRecycler,
      @NonNull ChipGroup sportsChipGroup, @NonNull SSPullToRefreshLayout ssPullRefresh) {
    this.rootView = rootView;
    this.newsListShimmer = newsListShimmer;
    this.newsRecycler = newsRecycler;
    this.sportsChipGroup = sportsChipGroup;
    this.ssPullRefresh = ssPullRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsListShimmer;
      ShimmerFrameLayout newsListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsListShimmer == null) {
        break missingId;
      }

      // The newsRecycler field is filled through R.id.news_recycler, so renaming that id in the
      // layout needs the matching change here.
      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.sportsChipGroup;
      ChipGroup sportsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sportsChipGroup == null) {
        break missingId;
      }

      id = R.id.ssPullRefresh;
      SSPullToRefreshLayout ssPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ssPullRefresh == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // fragment_sort root is not a LinearLayout.
      return new FragmentSortBinding((LinearLayout) rootView, newsListShimmer, newsRecycler,
          sportsChipGroup, ssPullRefresh);
    }
    // id holds the value from the last lookup that ran, which is the first missing one; for
    // example, an absent ChipGroup gives a message ending in id/sportsChipGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
