/*
 * Binds the fragment_tennis_review layout, whose root is a NestedScrollView containing a
 * ComposeView and an included score table. bind looks up compose_view, then reuses the root itself
 * as refreshLayout. It then finds score_container and wraps it in its own TennisScoreTableBinding.
 * A missing child ends in a NullPointerException that names its id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentTennisReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as rootView; both come from the single root passed to bind, but this one is public
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  /**
   * A nested binding rather than a raw view, giving typed access to the children of the included
   * score table.
   */
  @NonNull
  public final TennisScoreTableBinding scoreContainer;

  private FragmentTennisReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView composeView, @NonNull NestedScrollView refreshLayout,
      @NonNull TennisScoreTableBinding scoreContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.refreshLayout = refreshLayout;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTennisReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTennisReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_tennis_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTennisReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // No lookup is done because the root is the refresh layout. This cast and the one in the
      // constructor call must agree, and a root of another type fails with ClassCastException.
      NestedScrollView refreshLayout = (NestedScrollView) rootView;

      id = R.id.score_container;
      View scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }
      // The included table is bound through its own bind method, which may throw for ids inside
      // the table; such an exception passes straight out of this method.
      TennisScoreTableBinding scoreContainerBinding = TennisScoreTableBinding.bind(scoreContainer);

      return new FragmentTennisReviewBinding((NestedScrollView) rootView, composeView, refreshLayout,
          scoreContainerBinding);
    }
    // Only compose_view and score_container can reach this point. For example, a missing
    // score_container gives a message ending in id/score_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
