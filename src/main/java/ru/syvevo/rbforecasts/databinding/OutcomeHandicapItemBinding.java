/*
 * Binds the outcome_handicap_item layout, a LinearLayout with two outcome cells, handicap1 and
 * handicap2. Each cell is found by id and then bound through OutcomeItemBinding.bind, so each
 * field exposes that cell's card, name and coefficient views. The inflate overloads create the
 * tree and delegate to bind. A missing cell raises a NullPointerException that names its id.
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

public final class OutcomeHandicapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutcomeItemBinding handicap1;

  @NonNull
  public final OutcomeItemBinding handicap2;

  private OutcomeHandicapItemBinding(@NonNull LinearLayout rootView,
      @NonNull OutcomeItemBinding handicap1, @NonNull OutcomeItemBinding handicap2) {
    this.rootView = rootView;
    this.handicap1 = handicap1;
    this.handicap2 = handicap2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutcomeHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.outcome_handicap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeHandicapItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.handicap1;
      View handicap1 = ViewBindings.findChildViewById(rootView, id);
      if (handicap1 == null) {
        break missingId;
      }
      // handicap1's nested binding is built before handicap2 is searched for. A cell missing its
      // own text views therefore fails inside OutcomeItemBinding.bind, with that inner id in the
      // message.
      OutcomeItemBinding binding_handicap1 = OutcomeItemBinding.bind(handicap1);

      id = R.id.handicap2;
      View handicap2 = ViewBindings.findChildViewById(rootView, id);
      if (handicap2 == null) {
        break missingId;
      }
      // handicap2 gets the same lookup-then-bind treatment. If it is absent, id is R.id.handicap2
      // at the break.
      OutcomeItemBinding binding_handicap2 = OutcomeItemBinding.bind(handicap2);

      // The root cast and construction happen only after both nested bindings succeed.
      return new OutcomeHandicapItemBinding((LinearLayout) rootView, binding_handicap1,
          binding_handicap2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
