package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout reviews_item_shimmer.xml.
 */
public final class ReviewsItemShimmerBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so the shimmer layout's top element must be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same id name is a TextView in reviews_item but a LinearLayout here. Code handling both
   * layouts cannot treat this field as text.
   */
  @NonNull
  public final LinearLayout contentTv;

  /**
   * dateTv, nameTv and ratingStars are plain Views here, so any view type with these ids is
   * accepted.
   */
  @NonNull
  public final View dateTv;

  @NonNull
  public final View nameTv;

  @NonNull
  public final View ratingStars;

  @NonNull
  public final ShapeableImageView userPhoto;

  private ReviewsItemShimmerBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout contentTv, @NonNull View dateTv, @NonNull View nameTv,
      @NonNull View ratingStars, @NonNull ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.ratingStars = ratingStars;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching through inflate would make it return the
    // parent instead of the card.
    View root = inflater.inflate(R.layout.reviews_item_shimmer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ReviewsItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order with id updated first, so the exception names the earliest missing
    // view.
    missingId: {
      id = R.id.contentTv;
      LinearLayout contentTv = ViewBindings.findChildViewById(rootView, id);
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
      // The view with this id must be a ShapeableImageView, or the cast on assignment throws.
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new ReviewsItemShimmerBinding((MaterialCardView) rootView, contentTv, dateTv, nameTv,
          ratingStars, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means each returned binding has all five fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
