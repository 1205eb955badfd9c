/*
 * Binds the outcome_total_item layout, a LinearLayout with one plain TextView,
 * outcomeParamValueTv, and two outcome cells, over and under. The cells are wrapped through
 * OutcomeItemBinding.bind. bind resolves the text view first, then each cell, binding each cell as
 * soon as it is found. The first missing view aborts binding with a NullPointerException that
 * names its id. The inflate overloads create the tree and hand it to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class OutcomeTotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outcomeParamValueTv;

  @NonNull
  public final OutcomeItemBinding over;

  @NonNull
  public final OutcomeItemBinding under;

  private OutcomeTotalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView outcomeParamValueTv, @NonNull OutcomeItemBinding over,
      @NonNull OutcomeItemBinding under) {
    this.rootView = rootView;
    this.outcomeParamValueTv = outcomeParamValueTv;
    this.over = over;
    this.under = under;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeTotalItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.outcomeParamValueTv;
      // outcomeParamValueTv is used as found, not wrapped in a nested binding. Being first in the
      // order, a missing value text view is reported before either cell is examined.
      TextView outcomeParamValueTv = ViewBindings.findChildViewById(rootView, id);
      if (outcomeParamValueTv == null) {
        break missingId;
      }

      id = R.id.over;
      View over = ViewBindings.findChildViewById(rootView, id);
      if (over == null) {
        break missingId;
      }
      // over is bound immediately, so a cell missing its inner text views fails with the inner id
      // before under is searched for.
      OutcomeItemBinding binding_over = OutcomeItemBinding.bind(over);

      id = R.id.under;
      View under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }
      // under follows the same pattern. If it is absent, id holds R.id.under at the break.
      OutcomeItemBinding binding_under = OutcomeItemBinding.bind(under);

      // The LinearLayout cast and construction run only after the text view and both nested
      // bindings are resolved.
      return new OutcomeTotalItemBinding((LinearLayout) rootView, outcomeParamValueTv, binding_over,
          binding_under);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
