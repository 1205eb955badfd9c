/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up the one required child and builds an
 * immutable holder. The root doubles as the container field, so rootView and container point at
 * the same ConstraintLayout.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView mainContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView mainContainer) {
    this.rootView = rootView;
    this.container = container;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only supplies layout params and nothing is attached
    // yet; attachment happens on the next lines, and callers passing true must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // main_container is the only lookup. If it is null the layout lacks that view, and the
    // exception names it through getResourceName rather than printing the bare integer id.
    FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
    if (mainContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.main_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ActivityMainBinding((ConstraintLayout) rootView, container, mainContainer);
  }
}
