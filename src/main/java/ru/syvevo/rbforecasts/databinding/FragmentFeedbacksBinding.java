/*
 * Holds typed references to the views of the feedbacks screen layout, so callers skip repeated id
 * lookups. Either inflate overload builds the layout from R.layout.fragment_feedbacks and passes
 * the root to bind, or a caller hands an already inflated root straight to bind. bind resolves all
 * ten required children by id in a fixed order and builds an instance only when every one is
 * found. Otherwise it throws, naming the first missing id. All fields are final, so the references
 * stay tied to the root the binding was built from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;

/**
 * A view binding for a fragment layout.
 */
public final class FragmentFeedbacksBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot so the CoordinatorLayout type is returned
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonActionBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView feedbacksRv;

  @NonNull
  public final ShimmerFrameLayout feedbacksShimmer;

  @NonNull
  public final ImageView firstItem;

  @NonNull
  public final ImageView secondItem;

  @NonNull
  public final ImageView thirdItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * topError and topSuccess share the TopErrorView type but come from distinct ids, so they are
   * two separate views.
   */
  @NonNull
  public final TopErrorView topError;

  @NonNull
  public final TopErrorView topSuccess;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * result before calling here.
   */
  private FragmentFeedbacksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonActionBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView feedbacksRv,
      @NonNull ShimmerFrameLayout feedbacksShimmer, @NonNull ImageView firstItem,
      @NonNull ImageView secondItem, @NonNull ImageView thirdItem, @NonNull Toolbar toolbar,
      @NonNull TopErrorView topError, @NonNull TopErrorView topSuccess) {
    this.rootView = rootView;
    this.buttonActionBottom = buttonActionBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.feedbacksRv = feedbacksRv;
    this.feedbacksShimmer = feedbacksShimmer;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.toolbar = toolbar;
    this.topError = topError;
    this.topSuccess = topSuccess;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach and size it itself.
   */
  @NonNull
  public static FragmentFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent while leaving the view detached, and makes inflate return the layout root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_feedbacks, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a CoordinatorLayout, or the cast at construction throws
   * ClassCastException; the ten ids are looked up among its descendants.
   */
  @NonNull
  public static FragmentFeedbacksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; for
      // example, if feedbacksRv is absent, id equals R.id.feedbacksRv and the four views after it
      // are never searched.
      id = R.id.buttonActionBottom;
      MaterialButton buttonActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBottom == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.feedbacksRv;
      RecyclerView feedbacksRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksRv == null) {
        break missingId;
      }

      id = R.id.feedbacksShimmer;
      ShimmerFrameLayout feedbacksShimmer = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksShimmer == null) {
        break missingId;
      }

      id = R.id.firstItem;
      ImageView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ImageView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      ImageView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topError;
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      id = R.id.topSuccess;
      TopErrorView topSuccess = ViewBindings.findChildViewById(rootView, id);
      if (topSuccess == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every public field of the new binding
      // is non-null.
      return new FragmentFeedbacksBinding((CoordinatorLayout) rootView, buttonActionBottom,
          collapsingToolbar, feedbacksRv, feedbacksShimmer, firstItem, secondItem, thirdItem,
          toolbar, topError, topSuccess);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
