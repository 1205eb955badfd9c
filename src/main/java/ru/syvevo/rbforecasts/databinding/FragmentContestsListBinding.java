/*
 * Wraps the inflated contests-list layout so its six required child views are reached through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which looks each
 * view up by id in a fixed order and either builds the binding or throws naming the first id it
 * could not find. The instance keeps only these references, and getRoot hands back the layout root
 * it was built from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.swipe.CustomLottieSwipeRefreshLayout;

public final class FragmentContestsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contests;

  @NonNull
  public final ShimmerFrameLayout contestsShimmer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomLottieSwipeRefreshLayout ssPullRefresh;

  private FragmentContestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contests, @NonNull ShimmerFrameLayout contestsShimmer,
      @NonNull TextView description, @NonNull TextView header, @NonNull ImageView icon,
      @NonNull CustomLottieSwipeRefreshLayout ssPullRefresh) {
    this.rootView = rootView;
    this.contests = contests;
    this.contestsShimmer = contestsShimmer;
    this.description = description;
    this.header = header;
    this.icon = icon;
    this.ssPullRefresh = ssPullRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off lets the inflater build the root's layout params
    // from parent yet return the root itself, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_contests_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The block is left normally only through the return below, so reaching the throw means one
    // lookup came back null.
    missingId: {
      id = R.id.contests;
      RecyclerView contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.contestsShimmer;
      ShimmerFrameLayout contestsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contestsShimmer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ssPullRefresh;
      CustomLottieSwipeRefreshLayout ssPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ssPullRefresh == null) {
        break missingId;
      }

      return new FragmentContestsListBinding((ConstraintLayout) rootView, contests, contestsShimmer,
          description, header, icon, ssPullRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is reported: with contests and contestsShimmer found but
    // description absent, id holds R.id.description and the message ends with a name like
    // package:id/description.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
