/*
 * Wraps the outcome_expand_item layout, whose root is itself an OutcomesExpandView. The binding
 * exposes no child fields, only getRoot typed as that view. inflate creates the view and bind
 * wraps it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.OutcomesExpandView;

public final class OutcomeExpandItemBinding implements ViewBinding {
  @NonNull
  private final OutcomesExpandView rootView;

  private OutcomeExpandItemBinding(@NonNull OutcomesExpandView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OutcomesExpandView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; the view is added to the parent only afterwards, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeExpandItemBinding bind(@NonNull View rootView) {
    // Without any child lookups, the only check is this explicit null test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type fails at this cast with ClassCastException.
    return new OutcomeExpandItemBinding((OutcomesExpandView) rootView);
  }
}
