/*
 * Binds the contest_item_active_shimmer layout: a ConstraintLayout root and one required child,
 * headerImage, held as a plain View. bind finds that child and builds the binding, or throws
 * naming it; the inflate overloads inflate the layout and then call bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestItemActiveShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class works under R.id.headerImage and no narrower cast can
   * fail.
   */
  @NonNull
  public final View headerImage;

  private ContestItemActiveShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestItemActiveShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestItemActiveShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the ConstraintLayout; addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_item_active_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestItemActiveShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.headerImage;
      View headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      return new ContestItemActiveShimmerBinding((ConstraintLayout) rootView, headerImage);
    }
    // Only headerImage is looked up, so any failure here names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
