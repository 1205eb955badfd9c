/*
 * Binds the fragment_review layout, whose root is an SSPullToRefreshLayout holding a RecyclerView
 * and a ShimmerFrameLayout. inflate creates the tree and passes the root to bind. bind finds the
 * list, takes the root itself as the refresh layout, then finds the shimmer and builds the holder.
 * refreshLayout and getRoot() return the same view, and any missing child ends in a
 * NullPointerException that names its id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final RecyclerView firstHalfList;

  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout reviewsShimmer;

  private FragmentReviewBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull RecyclerView firstHalfList, @NonNull SSPullToRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout reviewsShimmer) {
    this.rootView = rootView;
    this.firstHalfList = firstHalfList;
    this.refreshLayout = refreshLayout;
    this.reviewsShimmer = reviewsShimmer;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the SSPullToRefreshLayout that bind casts. Attaching to a
    // parent is done afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // first_half_list is checked first, so its absence is reported even if reviews_shimmer is
      // also missing.
      id = R.id.first_half_list;
      RecyclerView firstHalfList = ViewBindings.findChildViewById(rootView, id);
      if (firstHalfList == null) {
        break missingId;
      }

      // The refresh layout is the root itself and is not searched for. This cast comes after the
      // first child lookup, so a wrong root type only surfaces once first_half_list has been
      // found.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.reviews_shimmer;
      ShimmerFrameLayout reviewsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsShimmer == null) {
        break missingId;
      }

      return new FragmentReviewBinding((SSPullToRefreshLayout) rootView, firstHalfList,
          refreshLayout, reviewsShimmer);
    }
    // id holds whichever lookup failed, first_half_list or reviews_shimmer, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
