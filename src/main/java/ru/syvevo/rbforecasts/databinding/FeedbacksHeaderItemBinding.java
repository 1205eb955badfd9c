/*
 * Binds the feedbacks_header_item layout, finding four text views and one image view beneath a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks the ids one at a time
 * and throws a NullPointerException with the resource name of the first missing one. The binding
 * keeps only these final references and the root.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FeedbacksHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * The only non-text child, held as ImageView.
   */
  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView reviewsTxt;

  /**
   * The field name is camelCase, but its layout id is user_rating_txt; search the layout for that
   * snake_case form.
   */
  @NonNull
  public final TextView userRatingTxt;

  private FeedbacksHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView rating, @NonNull TextView ratingCount,
      @NonNull TextView reviewsTxt, @NonNull TextView userRatingTxt) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.rating = rating;
    this.ratingCount = ratingCount;
    this.reviewsTxt = reviewsTxt;
    this.userRatingTxt = userRatingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbacksHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbacksHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added to it, so it
    // must not be null.
    View root = inflater.inflate(R.layout.feedbacks_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbacksHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // countTv is checked first, so it is the id reported when it is absent, whatever else is
      // missing.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.reviewsTxt;
      TextView reviewsTxt = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTxt == null) {
        break missingId;
      }

      // This is the only lookup that uses a snake_case id; the other four ids match their field
      // names exactly.
      id = R.id.user_rating_txt;
      TextView userRatingTxt = ViewBindings.findChildViewById(rootView, id);
      if (userRatingTxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new FeedbacksHeaderItemBinding((ConstraintLayout) rootView, countTv, rating,
          ratingCount, reviewsTxt, userRatingTxt);
    }
    // For example, a missing reviewsTxt gives a message ending in id/reviewsTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
