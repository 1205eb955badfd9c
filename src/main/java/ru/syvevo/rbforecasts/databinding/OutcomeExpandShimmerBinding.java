/*
 * Wraps the outcome_expand_shimmer layout, whose root is a NestedScrollView. The binding has no
 * child fields; callers reach the tree only through getRoot. inflate creates the view and bind
 * wraps it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class OutcomeExpandShimmerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private OutcomeExpandShimmerBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeExpandShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeExpandShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView runs afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_expand_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeExpandShimmerBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure reported by name is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NestedScrollView throws ClassCastException at this cast.
    return new OutcomeExpandShimmerBinding((NestedScrollView) rootView);
  }
}
