/*
 * Holds the views of the fragment_rating_bk layout: a LinearLayout root with a NewsToolbar, a
 * TabLayout, a divider-like View and a ViewPager2. Either inflate overload builds the tree and
 * hands its root to bind. bind finds each child by id in a fixed order and throws on the first one
 * it cannot find. All fields are final and set once in the private constructor, so a caller keeps
 * one instance per view tree and reads the views directly instead of repeating lookups.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.NewsToolbar;

public final class FragmentRatingBkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsToolbar mainToolbar;

  @NonNull
  public final TabLayout tabsBookmakers;

  /**
   * Typed as plain View, so any widget class can carry the tabs_line id without breaking bind.
   */
  @NonNull
  public final View tabsLine;

  @NonNull
  public final ViewPager2 viewpagerBookmakers;

  private FragmentRatingBkBinding(@NonNull LinearLayout rootView, @NonNull NewsToolbar mainToolbar,
      @NonNull TabLayout tabsBookmakers, @NonNull View tabsLine,
      @NonNull ViewPager2 viewpagerBookmakers) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.tabsBookmakers = tabsBookmakers;
    this.tabsLine = tabsLine;
    this.viewpagerBookmakers = viewpagerBookmakers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root tag are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done below, so the returned
    // root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_rating_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookups run in the order toolbar, tabs, line, pager. id holds the id of the latest
      // attempt, so if both tabsBookmakers and viewpagerBookmakers are missing, the message names
      // tabsBookmakers.
      id = R.id.mainToolbar;
      NewsToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tabsBookmakers;
      TabLayout tabsBookmakers = ViewBindings.findChildViewById(rootView, id);
      if (tabsBookmakers == null) {
        break missingId;
      }

      id = R.id.tabs_line;
      View tabsLine = ViewBindings.findChildViewById(rootView, id);
      if (tabsLine == null) {
        break missingId;
      }

      id = R.id.viewpagerBookmakers;
      ViewPager2 viewpagerBookmakers = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBookmakers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A wrong root type
      // therefore shows up as ClassCastException, not as the missing-view exception.
      return new FragmentRatingBkBinding((LinearLayout) rootView, mainToolbar, tabsBookmakers,
          tabsLine, viewpagerBookmakers);
    }
    // Reached only through a break. The int id is turned into its resource name, so the message
    // names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
