/*
 * Binds the fragment_forecast_subscribers layout. The inflate overloads build the tree and pass
 * its root to bind, which finds a toolbar, a shimmer view and a RecyclerView by id, in that order,
 * and hands them to the private constructor. A missing id ends binding with a NullPointerException
 * naming it, so every returned instance has all three fields set.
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

public final class FragmentForecastSubscribersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStandard rbToolbar;

  @NonNull
  public final ShimmerFrameLayout subsListShimmer;

  @NonNull
  public final RecyclerView subsRecycler;

  private FragmentForecastSubscribersBinding(@NonNull LinearLayout rootView,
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
  public static FragmentForecastSubscribersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastSubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forecast_subscribers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastSubscribersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break skips to the error lines with id set to the first missing view; for example, with
    // no rbToolbar the message names rbToolbar even if the others are missing too.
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

      // The id is subs_recycler while the field is subsRecycler, so layout id renames must be
      // matched here.
      id = R.id.subs_recycler;
      RecyclerView subsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subsRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups pass.
      return new FragmentForecastSubscribersBinding((LinearLayout) rootView, rbToolbar,
          subsListShimmer, subsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
