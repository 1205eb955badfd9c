/*
 * Binds match_review_item_shimmer by inflating its views directly into a caller's parent, which
 * then serves as the binding's root; no child views are looked up.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class MatchReviewItemShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MatchReviewItemShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchReviewItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the views to parent, so bind receives the
    // parent itself.
    inflater.inflate(R.layout.match_review_item_shimmer, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchReviewItemShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MatchReviewItemShimmerBinding(rootView);
  }
}
