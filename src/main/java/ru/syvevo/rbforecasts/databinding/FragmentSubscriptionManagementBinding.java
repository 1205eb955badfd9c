/*
 * Holds typed references to the three views of the fragment_subscription_management layout, which
 * sit under a LinearLayout root: a toolbar, a tab strip and a pager. Both inflate methods build
 * the view tree and pass it to bind. bind looks up each child by id. It returns a binding only
 * when all three are found; otherwise it throws a NullPointerException that names the first id it
 * could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentSubscriptionManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStandard rbToolbar;

  @NonNull
  public final TabLayout tabsSub;

  @NonNull
  public final ViewPager viewpagerSub;

  private FragmentSubscriptionManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarStandard rbToolbar, @NonNull TabLayout tabsSub,
      @NonNull ViewPager viewpagerSub) {
    this.rootView = rootView;
    this.rbToolbar = rbToolbar;
    this.tabsSub = tabsSub;
    this.viewpagerSub = viewpagerSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. Attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.rbToolbar;
      ToolbarStandard rbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbToolbar == null) {
        break missingId;
      }

      id = R.id.tabs_sub;
      TabLayout tabsSub = ViewBindings.findChildViewById(rootView, id);
      if (tabsSub == null) {
        break missingId;
      }

      id = R.id.viewpager_sub;
      ViewPager viewpagerSub = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-id exception.
      return new FragmentSubscriptionManagementBinding((LinearLayout) rootView, rbToolbar, tabsSub,
          viewpagerSub);
    }
    // If rbToolbar is found but tabs_sub is not, id still holds R.id.tabs_sub and the message ends
    // with id/tabs_sub; viewpager_sub is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
