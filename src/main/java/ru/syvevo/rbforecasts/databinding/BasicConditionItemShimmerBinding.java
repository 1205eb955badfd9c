/*
 * Wraps the root of the basic_condition_item_shimmer layout, which exposes no child views. inflate
 * creates the LinearLayout and passes it to bind, which only checks for null and casts the root.
 * The result gives callers a typed root through getRoot().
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

public final class BasicConditionItemShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BasicConditionItemShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicConditionItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; attaching happens through addView, and only on request.
   */
  @NonNull
  public static BasicConditionItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basic_condition_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicConditionItemShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BasicConditionItemShimmerBinding((LinearLayout) rootView);
  }
}
