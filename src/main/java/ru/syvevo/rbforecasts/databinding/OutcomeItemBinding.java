/*
 * Binds a single outcome cell from the outcome_item layout: a ConstraintLayout with two
 * AppCompatTextViews, coefficientValueTv and outcomeNameTv. The root is also exposed as card. The
 * other outcome bindings reuse this class by calling bind on an included subtree instead of
 * inflating the layout again. bind checks the two text views in order and stops at the first one
 * missing. A returned binding has all fields set, and rootView and card refer to the same object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class OutcomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView coefficientValueTv;

  @NonNull
  public final AppCompatTextView outcomeNameTv;

  private OutcomeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull AppCompatTextView coefficientValueTv, @NonNull AppCompatTextView outcomeNameTv) {
    this.rootView = rootView;
    this.card = card;
    this.coefficientValueTv = coefficientValueTv;
    this.outcomeNameTv = outcomeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.outcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // card is the root itself and needs no lookup. This cast runs before id is first assigned,
      // so a root of the wrong type throws ClassCastException rather than the missing-view
      // message.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // coefficientValueTv is checked before outcomeNameTv. If both are missing, only
      // coefficientValueTv is named.
      id = R.id.coefficientValueTv;
      AppCompatTextView coefficientValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coefficientValueTv == null) {
        break missingId;
      }

      id = R.id.outcomeNameTv;
      AppCompatTextView outcomeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (outcomeNameTv == null) {
        break missingId;
      }

      // rootView and card are both set from the same cast root.
      return new OutcomeItemBinding((ConstraintLayout) rootView, card, coefficientValueTv,
          outcomeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nested callers such as OutcomeTotalItemBinding do not catch this exception, so a missing
    // inner view here aborts the outer bind as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
