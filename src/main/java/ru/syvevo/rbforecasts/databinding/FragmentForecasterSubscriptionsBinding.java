/*
 * Binds the fragment_forecaster_subscriptions layout, whose root is a LinearLayout, and exposes
 * its toolbar, shimmer and recycler views. inflate creates the tree and hands it to bind, which
 * finds the three views in a fixed order and throws with the resource name of the first view it
 * cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentForecasterSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStandard rbToolbar;

  @NonNull
  public final ShimmerFrameLayout subsListShimmer;

  @NonNull
  public final RecyclerView subsRecycler;

  /**
   * Called only from bind, once all three views have been found.
   */
  private FragmentForecasterSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarStandard rbToolbar, @NonNull ShimmerFrameLayout subsListShimmer,
      @NonNull RecyclerView subsRecycler) {
    this.rootView = rootView;
    this.rbToolbar = rbToolbar;
    this.subsListShimmer = subsListShimmer;
    this.subsRecycler = subsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecasterSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecasterSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so root stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forecaster_subscriptions, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecasterSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw with id still set to that view; for example, no
    // subs_recycler child leaves id at R.id.subs_recycler, and the message ends with
    // id/subs_recycler.
    missingId: {
      id = R.id.rbToolbar;
      ToolbarStandard rbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbToolbar == null) {
        break missingId;
      }

      id = R.id.subsListShimmer;
      ShimmerFrameLayout subsListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subsListShimmer == null) {
        break missingId;
      }

      id = R.id.subs_recycler;
      RecyclerView subsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subsRecycler == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException, after all three
      // lookups.
      return new FragmentForecasterSubscriptionsBinding((LinearLayout) rootView, rbToolbar,
          subsListShimmer, subsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
