/*
 * Binds the rating_bk_item_shimmer layout, a ConstraintLayout root with one LinearLayout and seven
 * children typed only as plain View. Either inflate overload creates the tree detached, optionally
 * attaches it, and calls bind. bind looks up the eight children in a fixed order and throws on the
 * first one that is missing. Because most fields are plain View, callers see only View-level
 * behaviour for them unless they cast.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class RatingBkItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerImg;

  /**
   * Plain View even where the name suggests an image or a text view; casting to a more specific
   * type would throw if the layout uses a different class.
   */
  @NonNull
  public final View headerImage;

  @NonNull
  public final View headerImageSupport;

  @NonNull
  public final View infoIcShortcodeBanner;

  @NonNull
  public final View input;

  @NonNull
  public final View playBtn;

  @NonNull
  public final View plug;

  @NonNull
  public final View tvBonusBookmaker;

  private RatingBkItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerImg, @NonNull View headerImage,
      @NonNull View headerImageSupport, @NonNull View infoIcShortcodeBanner, @NonNull View input,
      @NonNull View playBtn, @NonNull View plug, @NonNull View tvBonusBookmaker) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.headerImage = headerImage;
    this.headerImageSupport = headerImageSupport;
    this.infoIcShortcodeBanner = infoIcShortcodeBanner;
    this.input = input;
    this.playBtn = playBtn;
    this.plug = plug;
    this.tvBonusBookmaker = tvBonusBookmaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBkItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBkItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.rating_bk_item_shimmer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBkItemShimmerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if containerImg through input are found but playBtn is not, id is
    // R.id.playBtn and the message names it.
    int id;
    missingId: {
      // The order of these lookups decides which missing ID is reported when more than one view is
      // absent.
      id = R.id.containerImg;
      LinearLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      id = R.id.headerImage;
      View headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageSupport;
      View headerImageSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSupport == null) {
        break missingId;
      }

      // The only ID in this layout written in snake case; the field name is its camel-case form.
      id = R.id.info_ic_shortcode_banner;
      View infoIcShortcodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoIcShortcodeBanner == null) {
        break missingId;
      }

      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.playBtn;
      View playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.plug;
      View plug = ViewBindings.findChildViewById(rootView, id);
      if (plug == null) {
        break missingId;
      }

      id = R.id.tvBonusBookmaker;
      View tvBonusBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBookmaker == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new RatingBkItemShimmerBinding((ConstraintLayout) rootView, containerImg, headerImage,
          headerImageSupport, infoIcShortcodeBanner, input, playBtn, plug, tvBonusBookmaker);
    }
    // getResourceName gives the full package:type/name of the failed ID for the exception text.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
