/*
 * Binds the feedback_item_shimmer layout, a ConstraintLayout with five children that reuse ids
 * from feedback_item: contentTv, dateTv, nameTv, ratingStars and userPhoto. Every child is typed
 * as plain View, so the binding offers only View methods and no text or image setters. The shared
 * ids do not clash, because each bind searches only beneath the root it is given. inflate and bind
 * work as in the other bindings and throw a NullPointerException for the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FeedbackItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only these five ids are required here; the like, dislike, comments count, expert image and
   * view children of feedback_item have no counterpart.
   */
  @NonNull
  public final View contentTv;

  @NonNull
  public final View dateTv;

  @NonNull
  public final View nameTv;

  @NonNull
  public final View ratingStars;

  @NonNull
  public final View userPhoto;

  private FeedbackItemShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View contentTv,
      @NonNull View dateTv, @NonNull View nameTv, @NonNull View ratingStars,
      @NonNull View userPhoto) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.ratingStars = ratingStars;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params unless attachToParent is true, and then it must not be
    // null.
    View root = inflater.inflate(R.layout.feedback_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemShimmerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if dateTv and userPhoto are both
      // missing, the message names dateTv.
      id = R.id.contentTv;
      View contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      View dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      View nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      View ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      View userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FeedbackItemShimmerBinding((ConstraintLayout) rootView, contentTv, dateTv, nameTv,
          ratingStars, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
