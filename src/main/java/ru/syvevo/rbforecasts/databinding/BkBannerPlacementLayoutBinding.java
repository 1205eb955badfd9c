/*
 * Binds the bk_banner_placement_layout resource, with a ConstraintLayout root, to a banner image
 * and to the root itself. Bind requires only the image child to exist; if it is absent, bind
 * throws a NullPointerException naming its id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BkBannerPlacementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Refers to the same object as getRoot(), because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  private BkBannerPlacementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ConstraintLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BkBannerPlacementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bk_banner_placement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkBannerPlacementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only id that can appear in the error message.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so it cannot be missing; a root of
      // another class throws ClassCastException instead.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      return new BkBannerPlacementLayoutBinding((ConstraintLayout) rootView, bannerImage,
          bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
