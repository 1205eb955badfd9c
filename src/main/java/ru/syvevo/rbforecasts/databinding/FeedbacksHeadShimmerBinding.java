/*
 * Wraps the feedbacks_head_shimmer layout, whose LinearLayout root is the only view it exposes. No
 * children are looked up, so bind just checks for null and casts.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class FeedbacksHeadShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FeedbacksHeadShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbacksHeadShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbacksHeadShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params unless attachToParent is true, and then it must not be
    // null.
    View root = inflater.inflate(R.layout.feedbacks_head_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbacksHeadShimmerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FeedbacksHeadShimmerBinding((LinearLayout) rootView);
  }
}
