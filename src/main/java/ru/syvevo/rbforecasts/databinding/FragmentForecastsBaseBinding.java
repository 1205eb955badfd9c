/*
 * Binds the fragment_forecasts_base layout, a ConstraintLayout root holding one
 * FragmentContainerView. bind treats the root itself as the container and looks up only the
 * container view by id, throwing with its resource name if it is absent.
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

public final class FragmentForecastsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set by bind from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentForecasts;

  private FragmentForecastsBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentForecasts) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentForecasts = navHostFragmentForecasts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forecasts_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastsBaseBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // at once. The root has to be cast directly because findChildViewById searches only
    // descendants and could not find it.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The id nav_host_fragment_forecasts backs the navHostFragmentForecasts field.
      id = R.id.nav_host_fragment_forecasts;
      FragmentContainerView navHostFragmentForecasts = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentForecasts == null) {
        break missingId;
      }

      return new FragmentForecastsBaseBinding((ConstraintLayout) rootView, container,
          navHostFragmentForecasts);
    }
    // There is only one lookup, so reaching here always names nav_host_fragment_forecasts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
