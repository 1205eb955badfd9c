/*
 * Binds the fragment_news_base layout. It exposes the ConstraintLayout root twice, as getRoot and
 * as container, plus the FragmentContainerView with id nav_host_fragment_news. bind performs one
 * lookup, so the only missing view it can report is that container view.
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

public final class FragmentNewsBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentNews;

  private FragmentNewsBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostFragmentNews) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentNews = navHostFragmentNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_news_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast instead of a lookup, because ViewBindings.findChildViewById searches below the root
      // and would not find the root's own id. A root of another class throws a ClassCastException
      // here, before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_news;
      FragmentContainerView navHostFragmentNews = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentNews == null) {
        break missingId;
      }

      return new FragmentNewsBaseBinding((ConstraintLayout) rootView, container,
          navHostFragmentNews);
    }
    // Reached only when nav_host_fragment_news is missing, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
