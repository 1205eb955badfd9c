/*
 * Binds the top_matches_layout view tree: a ConstraintLayout root holding a MaterialCardView, two
 * text views, a RecyclerView and a ShimmerFrameLayout from the Facebook Shimmer library. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves the five children in
 * field order and builds the instance only when all of them exist. The binding holds references
 * only and sets no adapter, text or shimmer state.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class TopMatchesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView allMatches;

  @NonNull
  public final AppCompatTextView allMatchesTv;

  @NonNull
  public final AppCompatTextView topMatches;

  /**
   * The RecyclerView is returned exactly as found, so its adapter and layout manager are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView topMatchesRv;

  @NonNull
  public final ShimmerFrameLayout topMatchesViewShimmer;

  private TopMatchesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView allMatches, @NonNull AppCompatTextView allMatchesTv,
      @NonNull AppCompatTextView topMatches, @NonNull RecyclerView topMatchesRv,
      @NonNull ShimmerFrameLayout topMatchesViewShimmer) {
    this.rootView = rootView;
    this.allMatches = allMatches;
    this.allMatchesTv = allMatchesTv;
    this.topMatches = topMatches;
    this.topMatchesRv = topMatchesRv;
    this.topMatchesViewShimmer = topMatchesViewShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMatchesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMatchesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-derived layout params and
    // still returns the root itself; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.top_matches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMatchesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.allMatches;
      MaterialCardView allMatches = ViewBindings.findChildViewById(rootView, id);
      if (allMatches == null) {
        break missingId;
      }

      id = R.id.allMatchesTv;
      AppCompatTextView allMatchesTv = ViewBindings.findChildViewById(rootView, id);
      if (allMatchesTv == null) {
        break missingId;
      }

      id = R.id.topMatches;
      AppCompatTextView topMatches = ViewBindings.findChildViewById(rootView, id);
      if (topMatches == null) {
        break missingId;
      }

      id = R.id.topMatchesRv;
      // The RecyclerView and ShimmerFrameLayout lookups are typed, so a view of another class
      // under these IDs ends in ClassCastException rather than in the missing-view path.
      RecyclerView topMatchesRv = ViewBindings.findChildViewById(rootView, id);
      if (topMatchesRv == null) {
        break missingId;
      }

      id = R.id.topMatchesViewShimmer;
      ShimmerFrameLayout topMatchesViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (topMatchesViewShimmer == null) {
        break missingId;
      }

      return new TopMatchesLayoutBinding((ConstraintLayout) rootView, allMatches, allMatchesTv,
          topMatches, topMatchesRv, topMatchesViewShimmer);
    }
    // For example, if every lookup up to topMatches succeeds and topMatchesRv is absent, id is
    // R.id.topMatchesRv and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
