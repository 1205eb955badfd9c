/*
 * Binds the fragment_rating_bk_list layout: a ConstraintLayout root holding a RecyclerView for the
 * list, a ShimmerFrameLayout placeholder and an SSPullToRefreshLayout. inflate builds the view
 * tree and calls bind. bind resolves the three children by id and returns a holder whose final
 * fields give direct access to each one. If any child is absent, bind throws a
 * NullPointerException naming that child's resource, and no holder is created.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentRatingBkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bkRecycler;

  @NonNull
  public final ShimmerFrameLayout ratingBkListShimmer;

  @NonNull
  public final SSPullToRefreshLayout ssPullRefresh;

  private FragmentRatingBkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bkRecycler, @NonNull ShimmerFrameLayout ratingBkListShimmer,
      @NonNull SSPullToRefreshLayout ssPullRefresh) {
    this.rootView = rootView;
    this.bkRecycler = bkRecycler;
    this.ratingBkListShimmer = ratingBkListShimmer;
    this.ssPullRefresh = ssPullRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself, which bind
    // needs. Adding the root to a parent is handled separately below.
    View root = inflater.inflate(R.layout.fragment_rating_bk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBkListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The children are checked in the order recycler, shimmer, refresh layout. When several are
      // missing, the one reported is the first in that order, because the break happens at the
      // first null.
      id = R.id.bkRecycler;
      RecyclerView bkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bkRecycler == null) {
        break missingId;
      }

      id = R.id.ratingBkListShimmer;
      ShimmerFrameLayout ratingBkListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ratingBkListShimmer == null) {
        break missingId;
      }

      id = R.id.ssPullRefresh;
      SSPullToRefreshLayout ssPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ssPullRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after every child is found. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new FragmentRatingBkListBinding((ConstraintLayout) rootView, bkRecycler,
          ratingBkListShimmer, ssPullRefresh);
    }
    // id still holds the value set just before the failing lookup, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
