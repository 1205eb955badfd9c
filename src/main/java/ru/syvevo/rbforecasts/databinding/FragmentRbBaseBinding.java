/*
 * Binds the fragment_rb_base layout: a ConstraintLayout root with a single FragmentContainerView
 * child. inflate creates the tree and defers to bind. bind casts the root, finds the child by id
 * and either returns the holder or throws a NullPointerException that names the missing id. The
 * root doubles as the container field, so container and getRoot() refer to one view.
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

public final class FragmentRbBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentMyRb;

  private FragmentRbBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostFragmentMyRb) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentMyRb = navHostFragmentMyRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so root is the layout's own top view. The optional
    // attach to parent follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_rb_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set within the argument list so it is still available after the block if the lookup
      // returns null.
      FragmentContainerView navHostFragmentMyRb = ViewBindings.findChildViewById(rootView, id = R.id.nav_host_fragment_my_rb);
      if (navHostFragmentMyRb == null) {
        break missingId;
      }

      return new FragmentRbBaseBinding((ConstraintLayout) rootView, container, navHostFragmentMyRb);
    }
    // Runs only when the child lookup came back null. The resource name of id is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
