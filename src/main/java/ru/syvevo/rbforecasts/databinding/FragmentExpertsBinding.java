/*
 * Binds the fragment_experts layout, a LinearLayout root holding a list, its shimmer placeholder
 * and a toolbar, to typed fields. inflate produces the root and passes it to bind, which finds the
 * three children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentExpertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView expertsRv;

  @NonNull
  public final ShimmerFrameLayout expertsShimmer;

  @NonNull
  public final ToolbarStandard expertsToolbar;

  private FragmentExpertsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView expertsRv, @NonNull ShimmerFrameLayout expertsShimmer,
      @NonNull ToolbarStandard expertsToolbar) {
    this.rootView = rootView;
    this.expertsRv = expertsRv;
    this.expertsShimmer = expertsShimmer;
    this.expertsToolbar = expertsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind; addView
    // attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order expertsRv, expertsShimmer, expertsToolbar; id keeps the current
      // one so a failure names it.
      id = R.id.expertsRv;
      RecyclerView expertsRv = ViewBindings.findChildViewById(rootView, id);
      if (expertsRv == null) {
        break missingId;
      }

      id = R.id.expertsShimmer;
      ShimmerFrameLayout expertsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (expertsShimmer == null) {
        break missingId;
      }

      id = R.id.expertsToolbar;
      ToolbarStandard expertsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (expertsToolbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new FragmentExpertsBinding((LinearLayout) rootView, expertsRv, expertsShimmer,
          expertsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
