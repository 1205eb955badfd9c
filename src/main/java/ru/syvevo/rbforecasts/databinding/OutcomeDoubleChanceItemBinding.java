/*
 * Binds the outcome_double_chance_item layout, a LinearLayout with three outcome cells: oneTwo,
 * oneX and twoX. Each cell is the root of an outcome_item subtree. Each cell is looked up by id
 * and then wrapped by OutcomeItemBinding.bind, so the fields hold nested bindings rather than
 * plain views. The inflate overloads create the tree and delegate to bind. A missing cell raises a
 * NullPointerException that names its id.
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

public final class OutcomeDoubleChanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutcomeItemBinding oneTwo;

  @NonNull
  public final OutcomeItemBinding oneX;

  @NonNull
  public final OutcomeItemBinding twoX;

  private OutcomeDoubleChanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull OutcomeItemBinding oneTwo, @NonNull OutcomeItemBinding oneX,
      @NonNull OutcomeItemBinding twoX) {
    this.rootView = rootView;
    this.oneTwo = oneTwo;
    this.oneX = oneX;
    this.twoX = twoX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeDoubleChanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeDoubleChanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView runs afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_double_chance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeDoubleChanceItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.oneTwo;
      View oneTwo = ViewBindings.findChildViewById(rootView, id);
      if (oneTwo == null) {
        break missingId;
      }
      // The nested bind runs as soon as oneTwo is found, before oneX is searched for. If oneTwo
      // lacks its own coefficientValueTv or outcomeNameTv, the exception comes from
      // OutcomeItemBinding and names that inner id.
      OutcomeItemBinding binding_oneTwo = OutcomeItemBinding.bind(oneTwo);

      id = R.id.oneX;
      View oneX = ViewBindings.findChildViewById(rootView, id);
      if (oneX == null) {
        break missingId;
      }
      // Same pattern for oneX. Its inner views are checked before twoX is located.
      OutcomeItemBinding binding_oneX = OutcomeItemBinding.bind(oneX);

      id = R.id.twoX;
      View twoX = ViewBindings.findChildViewById(rootView, id);
      if (twoX == null) {
        break missingId;
      }
      // twoX is the last cell checked. Only after it binds does the constructor run with all three
      // nested bindings.
      OutcomeItemBinding binding_twoX = OutcomeItemBinding.bind(twoX);

      // The root is cast to LinearLayout only here, after every cell has been bound.
      return new OutcomeDoubleChanceItemBinding((LinearLayout) rootView, binding_oneTwo,
          binding_oneX, binding_twoX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
