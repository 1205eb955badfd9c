/*
 * Holds direct references to the views of the fragment_bonuses_base layout: a ConstraintLayout
 * root and one FragmentContainerView that serves as a navigation host. inflate creates the view
 * tree and passes its root to bind. bind casts the root and looks up the container view, throwing
 * if it is absent. The root appears both through getRoot and as container.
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

public final class FragmentBonusesBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentBonuses;

  private FragmentBonusesBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentBonuses) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentBonuses = navHostFragmentBonuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusesBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusesBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attaching needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_bonuses_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before id is assigned, so a wrong root type raises ClassCastException,
      // not the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_bonuses;
      FragmentContainerView navHostFragmentBonuses = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentBonuses == null) {
        break missingId;
      }

      return new FragmentBonusesBaseBinding((ConstraintLayout) rootView, container,
          navHostFragmentBonuses);
    }
    // Only nav_host_fragment_bonuses can reach this point, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
