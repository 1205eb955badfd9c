/*
 * Binds the outcome_total_even_item layout. Its LinearLayout root holds two outcome cells, first
 * and second, each wrapped by OutcomeItemBinding.bind. The inflate overloads create the tree and
 * delegate to bind. bind resolves the cells in order and throws on the first one that is missing,
 * so a returned binding always has both nested bindings set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class OutcomeTotalEvenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutcomeItemBinding first;

  @NonNull
  public final OutcomeItemBinding second;

  private OutcomeTotalEvenItemBinding(@NonNull LinearLayout rootView,
      @NonNull OutcomeItemBinding first, @NonNull OutcomeItemBinding second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeTotalEvenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeTotalEvenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the view is added to the parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_total_even_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeTotalEvenItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The nested binding for first is built immediately. A missing coefficientValueTv or
      // outcomeNameTv inside it is reported by OutcomeItemBinding before second is checked.
      OutcomeItemBinding binding_first = OutcomeItemBinding.bind(first);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      // Same sequence for second. If it is absent, the message names R.id.second.
      OutcomeItemBinding binding_second = OutcomeItemBinding.bind(second);

      // The root is cast only after both cells have bound successfully.
      return new OutcomeTotalEvenItemBinding((LinearLayout) rootView, binding_first, binding_second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
