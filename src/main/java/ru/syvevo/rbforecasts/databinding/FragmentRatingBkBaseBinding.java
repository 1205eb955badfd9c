/*
 * Wraps the views of the fragment_rating_bk_base layout: a ConstraintLayout root that holds one
 * FragmentContainerView. Both inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind finds the child by id and builds the holder, and it can also be called on
 * a tree inflated elsewhere. The root itself fills the container field, so container and getRoot()
 * return the same object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentRatingBkBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentRatingBk;

  private FragmentRatingBkBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentRatingBk) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentRatingBk = navHostFragmentRatingBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBkBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBkBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root and not the parent. When attachToParent is true, that root is then added by hand,
    // and bind still receives the layout root it casts.
    View root = inflater.inflate(R.layout.fragment_rating_bk_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBkBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is assigned inside the call so the code after the block can still name the child when
      // it is absent.
      FragmentContainerView navHostFragmentRatingBk = ViewBindings.findChildViewById(rootView, id = R.id.nav_host_fragment_rating_bk);
      if (navHostFragmentRatingBk == null) {
        break missingId;
      }

      // The root is already known to be a ConstraintLayout here, because the cast for container
      // above would have thrown ClassCastException before any child lookup.
      return new FragmentRatingBkBaseBinding((ConstraintLayout) rootView, container,
          navHostFragmentRatingBk);
    }
    // Reached only through the break. getResourceName turns the int id into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
