/*
 * Binds the search_event_label_view layout: a ConstraintLayout root holding a Shimmer library
 * ShimmerFrameLayout, a HorizontalScrollView and a Material ChipGroup. inflate builds the view
 * tree and passes its root to bind, which looks up the three children in a fixed order and stops
 * at the first missing id. Callers reach the root through getRoot and the children through public
 * final fields, which the private constructor sets once.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import ru.syvevo.rbforecasts.R;

public final class SearchEventLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout chipsShimmer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ChipGroup sportsChipGroup;

  private SearchEventLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout chipsShimmer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ChipGroup sportsChipGroup) {
    this.rootView = rootView;
    this.chipsShimmer = chipsShimmer;
    this.horizontalScrollView = horizontalScrollView;
    this.sportsChipGroup = sportsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEventLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEventLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters. The
    // manual addView below runs only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.search_event_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEventLabelViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run chipsShimmer, then horizontalScrollView, then sportsChipGroup. If the first two
    // exist and the chip group does not, id still holds sportsChipGroup's value, and the thrown
    // message names it.
    missingId: {
      id = R.id.chipsShimmer;
      // findChildViewById is generic, so a view that has this id but another type fails here with
      // ClassCastException rather than returning null.
      ShimmerFrameLayout chipsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (chipsShimmer == null) {
        break missingId;
      }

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

      return new SearchEventLabelViewBinding((ConstraintLayout) rootView, chipsShimmer,
          horizontalScrollView, sportsChipGroup);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
