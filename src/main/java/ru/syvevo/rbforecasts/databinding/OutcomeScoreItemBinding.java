/*
 * Binds the outcome_score_item layout, a LinearLayout with two outcome cells, first and second.
 * Each cell is located by id and wrapped with OutcomeItemBinding.bind, so both fields are nested
 * bindings. The inflate overloads build the tree and call bind. The first cell that is absent, or
 * that lacks its own text views, aborts binding with a NullPointerException.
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

public final class OutcomeScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutcomeItemBinding first;

  @NonNull
  public final OutcomeItemBinding second;

  private OutcomeScoreItemBinding(@NonNull LinearLayout rootView, @NonNull OutcomeItemBinding first,
      @NonNull OutcomeItemBinding second) {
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
  public static OutcomeScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeScoreItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // first is fully bound, including its inner text views, before second is looked up. An inner
      // failure names the inner id, not R.id.first.
      OutcomeItemBinding binding_first = OutcomeItemBinding.bind(first);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      // second is bound the same way. If it is missing, id holds R.id.second when the break runs.
      OutcomeItemBinding binding_second = OutcomeItemBinding.bind(second);

      // The LinearLayout cast runs only after both cells are bound.
      return new OutcomeScoreItemBinding((LinearLayout) rootView, binding_first, binding_second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
