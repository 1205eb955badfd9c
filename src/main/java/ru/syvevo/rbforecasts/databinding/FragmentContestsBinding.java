/*
 * Gathers the contests screen's views from the layout fragment_contests into a typed holder rooted
 * at a LinearLayout. inflate builds the tree and passes the root to bind. bind checks each of the
 * four required children by id in order and throws a NullPointerException naming the first id it
 * cannot find.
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
import ru.syvevo.rbforecasts.customviews.contests.ContestsLabelView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentContestsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContestsLabelView contestsLabel;

  @NonNull
  public final ToolbarStandard contestsToolbar;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final ViewPager2 viewpagerMain;

  /**
   * Private so that only bind can create instances, after all four lookups have returned non-null
   * views.
   */
  private FragmentContestsBinding(@NonNull LinearLayout rootView,
      @NonNull ContestsLabelView contestsLabel, @NonNull ToolbarStandard contestsToolbar,
      @NonNull TabLayout tabsMain, @NonNull ViewPager2 viewpagerMain) {
    this.rootView = rootView;
    this.contestsLabel = contestsLabel;
    this.contestsToolbar = contestsToolbar;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root, not the parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_contests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Example: if contestsLabel and contestsToolbar exist but tabs_main does not, the break fires
    // with id equal to R.id.tabs_main, and viewpager_main is not searched.
    missingId: {
      id = R.id.contestsLabel;
      ContestsLabelView contestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contestsLabel == null) {
        break missingId;
      }

      id = R.id.contestsToolbar;
      ToolbarStandard contestsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contestsToolbar == null) {
        break missingId;
      }

      id = R.id.tabs_main;
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager2 viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentContestsBinding((LinearLayout) rootView, contestsLabel, contestsToolbar,
          tabsMain, viewpagerMain);
    }
    // Reached only by a break, so id holds the first missing view, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
