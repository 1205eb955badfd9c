/*
 * Binds the search_events layout: a ConstraintLayout root with an emptySearchContainer, a searchRv
 * RecyclerView, two placeholder views (searchRvShimmer, a ShimmerFrameLayout, and searchShimmer, a
 * ScrollView) and a writeSupportBtn text view. inflate inflates the layout and delegates to bind,
 * which resolves the five children in a fixed order. bind either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

public final class SearchEventsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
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

  @NonNull
  public final AppCompatTextView writeSupportBtn;

  private SearchEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptySearchContainer, @NonNull RecyclerView searchRv,
      @NonNull ShimmerFrameLayout searchRvShimmer, @NonNull ScrollView searchShimmer,
      @NonNull AppCompatTextView writeSupportBtn) {
    this.rootView = rootView;
    this.emptySearchContainer = emptySearchContainer;
    this.searchRv = searchRv;
    this.searchRvShimmer = searchRvShimmer;
    this.searchShimmer = searchShimmer;
    this.writeSupportBtn = writeSupportBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so only the attachToParent branch below decides whether
    // the root joins parent. That branch calls addView on parent directly and so needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEventsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Any break lands after it, with id set to the
    // lookup that just returned null.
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
      ShimmerFrameLayout searchRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (searchRvShimmer == null) {
        break missingId;
      }

      id = R.id.searchShimmer;
      // The view with id searchShimmer must be a ScrollView. Any other type makes the generic
      // lookup throw ClassCastException here.
      ScrollView searchShimmer = ViewBindings.findChildViewById(rootView, id);
      if (searchShimmer == null) {
        break missingId;
      }

      // writeSupportBtn is the last child checked. If it alone is missing, the four earlier
      // lookups succeed and the message names writeSupportBtn.
      id = R.id.writeSupportBtn;
      AppCompatTextView writeSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeSupportBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchEventsBinding((ConstraintLayout) rootView, emptySearchContainer, searchRv,
          searchRvShimmer, searchShimmer, writeSupportBtn);
    }
    // getResourceName converts the numeric id into its full resource name so the error points at a
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
