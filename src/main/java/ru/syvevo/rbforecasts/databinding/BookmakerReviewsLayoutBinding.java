/*
 * Binds the views of the bookmaker_reviews_layout resource to typed, final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID, throws if any is absent, and constructs the
 * holder. getRoot then returns the top ConstraintLayout for adding to a parent.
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
import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class BookmakerReviewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allOpenBtn;

  @NonNull
  public final ShimmerFrameLayout reviewListShimmer;

  /**
   * This is not a separate child view: bind fills it with the root itself, so reviews and
   * getRoot() return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout reviews;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final MaterialButton sendFeedbackBtn;

  @NonNull
  public final TextView titleListReviews;

  private BookmakerReviewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allOpenBtn, @NonNull ShimmerFrameLayout reviewListShimmer,
      @NonNull ConstraintLayout reviews, @NonNull TextView reviewsCount,
      @NonNull RecyclerView reviewsList, @NonNull MaterialButton sendFeedbackBtn,
      @NonNull TextView titleListReviews) {
    this.rootView = rootView;
    this.allOpenBtn = allOpenBtn;
    this.reviewListShimmer = reviewListShimmer;
    this.reviews = reviews;
    this.reviewsCount = reviewsCount;
    this.reviewsList = reviewsList;
    this.sendFeedbackBtn = sendFeedbackBtn;
    this.titleListReviews = titleListReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerReviewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerReviewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is left to
    // addView because inflating with attach set to true would return the parent rather than the
    // layout's own root. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bookmaker_reviews_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerReviewsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order. For example, if allOpenBtn and reviewListShimmer are found but
    // reviewsCount is not, id holds R.id.reviewsCount and the message names that entry.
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

      // Filled by casting the root instead of searching for it, so it needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here.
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

      id = R.id.sendFeedbackBtn;
      MaterialButton sendFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.titleListReviews;
      TextView titleListReviews = ViewBindings.findChildViewById(rootView, id);
      if (titleListReviews == null) {
        break missingId;
      }

      return new BookmakerReviewsLayoutBinding((ConstraintLayout) rootView, allOpenBtn,
          reviewListShimmer, reviews, reviewsCount, reviewsList, sendFeedbackBtn, titleListReviews);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
