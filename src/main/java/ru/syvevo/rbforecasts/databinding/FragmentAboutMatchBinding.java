/*
 * Binds the about-match layout, a LinearLayout root with a TabLayout and a FragmentContainerView
 * found beneath it. The inflate overloads create the layout detached, optionally add it to a
 * parent, and pass its root to bind. bind finds both children by id, casts the root, and fails
 * with the resource name of the first id not found. The container is looked up before the tabs, so
 * when both are absent only the container is reported.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentAboutMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView aboutMatchFragmentContainer;

  @NonNull
  public final TabLayout aboutMatchTabs;

  private FragmentAboutMatchBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView aboutMatchFragmentContainer,
      @NonNull TabLayout aboutMatchTabs) {
    this.rootView = rootView;
    this.aboutMatchFragmentContainer = aboutMatchFragmentContainer;
    this.aboutMatchTabs = aboutMatchTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back and is bound; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_about_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; the return is reached
    // only when both views exist.
    missingId: {
      id = R.id.about_match_fragment_container;
      FragmentContainerView aboutMatchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutMatchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.about_match_tabs;
      TabLayout aboutMatchTabs = ViewBindings.findChildViewById(rootView, id);
      if (aboutMatchTabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view's root is not a LinearLayout.
      return new FragmentAboutMatchBinding((LinearLayout) rootView, aboutMatchFragmentContainer,
          aboutMatchTabs);
    }
    // Resolves the last id tried into its package-qualified resource name; e.g. a missing
    // about_match_tabs with the container present yields a message ending in id/about_match_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
