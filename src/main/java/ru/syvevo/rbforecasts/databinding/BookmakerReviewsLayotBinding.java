/*
 * Wraps an inflated bookmaker_reviews_layot tree in an object whose final fields point at its
 * required views, so callers look each view up only once. Both inflate overloads build the tree
 * from R.layout.bookmaker_reviews_layot and pass its root to bind. bind can also be called
 * directly on a root inflated elsewhere; it finds each child by id, casts the root to
 * ConstraintLayout and returns the filled binding. The fields are set only in the private
 * constructor, so a binding stays tied to the one tree it was made from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class BookmakerReviewsLayotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allOpenBtn;

  @NonNull
  public final ShimmerFrameLayout reviewListShimmer;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout reviews;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView titleListReviews;

  private BookmakerReviewsLayotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allOpenBtn, @NonNull ShimmerFrameLayout reviewListShimmer,
      @NonNull ConstraintLayout reviews, @NonNull TextView reviewsCount,
      @NonNull RecyclerView reviewsList, @NonNull TextView titleListReviews) {
    this.rootView = rootView;
    this.allOpenBtn = allOpenBtn;
    this.reviewListShimmer = reviewListShimmer;
    this.reviews = reviews;
    this.reviewsCount = reviewsCount;
    this.reviewsList = reviewsList;
    this.titleListReviews = titleListReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerReviewsLayotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached, with no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerReviewsLayotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but the parent still shapes the root's layout
    // params; attachment happens through addView below, so a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.bookmaker_reviews_layot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerReviewsLayotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id not found; later ids are never searched.
    missingId: {
      id = R.id.allOpenBtn;
      AppCompatTextView allOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenBtn == null) {
        break missingId;
      }

      id = R.id.reviewListShimmer;
      ShimmerFrameLayout reviewListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (reviewListShimmer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here.
      ConstraintLayout reviews = (ConstraintLayout) rootView;

      id = R.id.reviewsCount;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.reviewsList;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.titleListReviews;
      TextView titleListReviews = ViewBindings.findChildViewById(rootView, id);
      if (titleListReviews == null) {
        break missingId;
      }

      return new BookmakerReviewsLayotBinding((ConstraintLayout) rootView, allOpenBtn,
          reviewListShimmer, reviews, reviewsCount, reviewsList, titleListReviews);
    }
    // Turns the numeric id into its resource name, such as one ending in id/reviewsList, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
