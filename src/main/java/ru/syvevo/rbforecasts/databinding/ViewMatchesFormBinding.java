/*
 * Binds the view_matches_form layout, a LinearLayout root with five children found by IDs match1
 * to match5, and wraps each child in its own ViewMatchesFormItemBinding. inflate builds the tree
 * and calls bind, which finds each child, binds it as an item, and collects the five item bindings
 * into an immutable holder. Each match child must itself be a TextView, because
 * ViewMatchesFormItemBinding.bind casts its argument to TextView.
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

public final class ViewMatchesFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each match field is a nested binding whose root and name field are the same TextView child of
   * this layout.
   */
  @NonNull
  public final ViewMatchesFormItemBinding match1;

  @NonNull
  public final ViewMatchesFormItemBinding match2;

  @NonNull
  public final ViewMatchesFormItemBinding match3;

  @NonNull
  public final ViewMatchesFormItemBinding match4;

  @NonNull
  public final ViewMatchesFormItemBinding match5;

  private ViewMatchesFormBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMatchesFormItemBinding match1, @NonNull ViewMatchesFormItemBinding match2,
      @NonNull ViewMatchesFormItemBinding match3, @NonNull ViewMatchesFormItemBinding match4,
      @NonNull ViewMatchesFormItemBinding match5) {
    this.rootView = rootView;
    this.match1 = match1;
    this.match2 = match2;
    this.match3 = match3;
    this.match4 = match4;
    this.match5 = match5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchesFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchesFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_matches_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchesFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.match1;
      View match1 = ViewBindings.findChildViewById(rootView, id);
      if (match1 == null) {
        break missingId;
      }
      // Binding happens right after each lookup. A child that is found but is not a TextView
      // throws ClassCastException from ViewMatchesFormItemBinding.bind before the remaining IDs
      // are checked.
      ViewMatchesFormItemBinding binding_match1 = ViewMatchesFormItemBinding.bind(match1);

      // id is reassigned before each lookup so that, for example, a missing match2 leaves id equal
      // to R.id.match2 for the error message.
      id = R.id.match2;
      View match2 = ViewBindings.findChildViewById(rootView, id);
      if (match2 == null) {
        break missingId;
      }
      ViewMatchesFormItemBinding binding_match2 = ViewMatchesFormItemBinding.bind(match2);

      id = R.id.match3;
      View match3 = ViewBindings.findChildViewById(rootView, id);
      if (match3 == null) {
        break missingId;
      }
      ViewMatchesFormItemBinding binding_match3 = ViewMatchesFormItemBinding.bind(match3);

      id = R.id.match4;
      View match4 = ViewBindings.findChildViewById(rootView, id);
      if (match4 == null) {
        break missingId;
      }
      ViewMatchesFormItemBinding binding_match4 = ViewMatchesFormItemBinding.bind(match4);

      id = R.id.match5;
      View match5 = ViewBindings.findChildViewById(rootView, id);
      if (match5 == null) {
        break missingId;
      }
      ViewMatchesFormItemBinding binding_match5 = ViewMatchesFormItemBinding.bind(match5);

      // Only the five nested bindings are kept, not the raw View references match1 to match5.
      // Callers reach those views through each binding's getRoot or name.
      return new ViewMatchesFormBinding((LinearLayout) rootView, binding_match1, binding_match2,
          binding_match3, binding_match4, binding_match5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
