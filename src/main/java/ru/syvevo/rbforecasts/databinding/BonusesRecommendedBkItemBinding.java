/*
 * Binds a layout whose root is itself a RecommendedBKView, so bind has no children to look up. It
 * checks the root for null, casts it, and stores the same object as both rootView and
 * recommendedBk.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.recommendedBookmakers.RecommendedBKView;

public final class BonusesRecommendedBkItemBinding implements ViewBinding {
  @NonNull
  private final RecommendedBKView rootView;

  /**
   * Always the same instance as rootView, typed for direct use of the custom view.
   */
  @NonNull
  public final RecommendedBKView recommendedBk;

  private BonusesRecommendedBkItemBinding(@NonNull RecommendedBKView rootView,
      @NonNull RecommendedBKView recommendedBk) {
    this.rootView = rootView;
    this.recommendedBk = recommendedBk;
  }

  @Override
  @NonNull
  public RecommendedBKView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesRecommendedBkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesRecommendedBkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonuses_recommended_bk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesRecommendedBkItemBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds silently; without this check, a null root would yield
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    RecommendedBKView recommendedBk = (RecommendedBKView) rootView;

    return new BonusesRecommendedBkItemBinding((RecommendedBKView) rootView, recommendedBk);
  }
}
