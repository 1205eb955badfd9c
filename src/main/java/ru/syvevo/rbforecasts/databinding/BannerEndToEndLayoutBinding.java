/*
 * Binds the banner_end_to_end_layout layout: two required image views, plus the root exposed again
 * as the field layout. inflate creates the tree and delegates to bind. bind looks up both images
 * by id and then casts the root. A missing image throws a NullPointerException that names its
 * resource.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BannerEndToEndLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImg;

  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * This is the same object that getRoot() returns, because bind fills it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The constructor is private and called only from bind, which passes the cast root both as
   * rootView and as layout.
   */
  private BannerEndToEndLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImg, @NonNull AppCompatImageView closeImg,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.closeImg = closeImg;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerEndToEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerEndToEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_end_to_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerEndToEndLayoutBinding bind(@NonNull View rootView) {
    // The id stays in scope after the labeled block, so the exception can name whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.bannerImg;
      AppCompatImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.closeImg;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // The root is cast only after both images are found, so a wrong root type raises
      // ClassCastException only when no child is missing.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      return new BannerEndToEndLayoutBinding((ConstraintLayout) rootView, bannerImg, closeImg,
          layout);
    }
    // Converts the failing int id to its resource name; for example, a missing close image
    // produces a message ending in id/closeImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
