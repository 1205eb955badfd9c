/*
 * Gives typed access to the info_block_app_layout resource, a FrameLayout that holds a horizontal
 * scroller, a shimmer container and four groups, each with a title and a value text. inflate
 * creates the tree and hands it to bind, which fetches thirteen required descendants in a fixed
 * order. Either every one is found and a binding holding all of them is returned, or binding stops
 * at the first gap and reports that id. The root itself is not looked up, only cast to
 * FrameLayout.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class InfoBlockAppLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout downloads;

  @NonNull
  public final HorizontalScrollView horizontalScrollContainer;

  /**
   * This view comes from the Shimmer library's frame layout type, and a view with this id that is
   * not of that type would fail with a ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout horizontalScrollShimmer;

  @NonNull
  public final LinearLayout limit;

  @NonNull
  public final LinearLayout llBonusFdb;

  @NonNull
  public final LinearLayout reviews;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final TextView textReviews;

  @NonNull
  public final TextView titleBonus;

  @NonNull
  public final TextView titleDownload;

  @NonNull
  public final TextView titleLimit;

  @NonNull
  public final TextView titleReviews;

  private InfoBlockAppLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout downloads,
      @NonNull HorizontalScrollView horizontalScrollContainer,
      @NonNull ShimmerFrameLayout horizontalScrollShimmer, @NonNull LinearLayout limit,
      @NonNull LinearLayout llBonusFdb, @NonNull LinearLayout reviews,
      @NonNull TextView textBonus, @NonNull TextView textDownload, @NonNull TextView textLimit,
      @NonNull TextView textReviews, @NonNull TextView titleBonus,
      @NonNull TextView titleDownload, @NonNull TextView titleLimit,
      @NonNull TextView titleReviews) {
    this.rootView = rootView;
    this.downloads = downloads;
    this.horizontalScrollContainer = horizontalScrollContainer;
    this.horizontalScrollShimmer = horizontalScrollShimmer;
    this.limit = limit;
    this.llBonusFdb = llBonusFdb;
    this.reviews = reviews;
    this.textBonus = textBonus;
    this.textDownload = textDownload;
    this.textLimit = textLimit;
    this.textReviews = textReviews;
    this.titleBonus = titleBonus;
    this.titleDownload = titleDownload;
    this.titleLimit = titleLimit;
    this.titleReviews = titleReviews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens in the
    // addView below. attachToParent true with a null parent throws at that call.
    final View $root = inflater.inflate(R.layout.info_block_app_layout, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static InfoBlockAppLayoutBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    int viewId;
    // The labeled block lets any failed lookup jump past the constructor to the single throw after
    // the block. The normal path leaves through the return inside the block.
    missingId: {
      // viewId is set before each lookup, so after a break it still holds the id that failed. For
      // example, if downloads, the scroller and the shimmer are found but limit is not, viewId
      // equals R.id.limit and the message names that id.
      viewId = R.id.downloads;
      final LinearLayout downloads = ViewBindings.findChildViewById($root, viewId);
      if (downloads == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing. Only the
      // first missing one is named.
      viewId = R.id.horizontal_scroll_container;
      final HorizontalScrollView horizontalScrollContainer = ViewBindings.findChildViewById($root, viewId);
      if (horizontalScrollContainer == null) {
        break missingId;
      }

      viewId = R.id.horizontal_scroll_shimmer;
      final ShimmerFrameLayout horizontalScrollShimmer = ViewBindings.findChildViewById($root, viewId);
      if (horizontalScrollShimmer == null) {
        break missingId;
      }

      viewId = R.id.limit;
      final LinearLayout limit = ViewBindings.findChildViewById($root, viewId);
      if (limit == null) {
        break missingId;
      }

      viewId = R.id.llBonusFdb;
      final LinearLayout llBonusFdb = ViewBindings.findChildViewById($root, viewId);
      if (llBonusFdb == null) {
        break missingId;
      }

      viewId = R.id.reviews;
      final LinearLayout reviews = ViewBindings.findChildViewById($root, viewId);
      if (reviews == null) {
        break missingId;
      }

      viewId = R.id.textBonus;
      final TextView textBonus = ViewBindings.findChildViewById($root, viewId);
      if (textBonus == null) {
        break missingId;
      }

      viewId = R.id.textDownload;
      final TextView textDownload = ViewBindings.findChildViewById($root, viewId);
      if (textDownload == null) {
        break missingId;
      }

      viewId = R.id.textLimit;
      final TextView textLimit = ViewBindings.findChildViewById($root, viewId);
      if (textLimit == null) {
        break missingId;
      }

      viewId = R.id.textReviews;
      final TextView textReviews = ViewBindings.findChildViewById($root, viewId);
      if (textReviews == null) {
        break missingId;
      }

      viewId = R.id.titleBonus;
      final TextView titleBonus = ViewBindings.findChildViewById($root, viewId);
      if (titleBonus == null) {
        break missingId;
      }

      viewId = R.id.titleDownload;
      final TextView titleDownload = ViewBindings.findChildViewById($root, viewId);
      if (titleDownload == null) {
        break missingId;
      }

      viewId = R.id.titleLimit;
      final TextView titleLimit = ViewBindings.findChildViewById($root, viewId);
      if (titleLimit == null) {
        break missingId;
      }

      // This is the last required lookup. The return below is reached only if all thirteen views
      // were found.
      viewId = R.id.titleReviews;
      final TextView titleReviews = ViewBindings.findChildViewById($root, viewId);
      if (titleReviews == null) {
        break missingId;
      }

      // The root cast is not checked beforehand, so a root that is not a FrameLayout throws
      // ClassCastException even when every child was found.
      return new InfoBlockAppLayoutBinding((FrameLayout) $root, downloads,
          horizontalScrollContainer, horizontalScrollShimmer, limit, llBonusFdb, reviews, textBonus,
          textDownload, textLimit, textReviews, titleBonus, titleDownload, titleLimit, titleReviews);
    }

    // Missing a required view, then throw with its id.
    throw new NullPointerException("Missing required view with ID: ".concat(
        $root.getResources().getResourceName(viewId)));
  }
}
