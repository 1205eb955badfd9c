/*
 * Holds typed references to the views of the contests_label_view_layout resource: a
 * ConstraintLayout root holding a HorizontalScrollView and a ChipGroup. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or call bind on a
 * view they already have. bind looks up each child by id and throws if one is absent, so a
 * returned binding always has every field set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.syvevo.rbforecasts.R;

public final class ContestsLabelViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ChipGroup sportsChipGroup;

  private ContestsLabelViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ChipGroup sportsChipGroup) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.sportsChipGroup = sportsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form creates a detached root with no parent, so the root's layout params are
   * not taken from any container.
   */
  @NonNull
  public static ContestsLabelViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestsLabelViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the step below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.contests_label_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestsLabelViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.sportsChipGroup;
      ChipGroup sportsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sportsChipGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContestsLabelViewLayoutBinding((ConstraintLayout) rootView, horizontalScrollView,
          sportsChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
