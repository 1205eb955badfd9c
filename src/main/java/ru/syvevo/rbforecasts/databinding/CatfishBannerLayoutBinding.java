/*
 * Binds catfish_banner_layout, a ConstraintLayout holding a banner image and a close icon inside
 * its own container. inflate builds the tree and passes the root to bind, which resolves the three
 * children in order. The holder is built only once all three are found; otherwise a
 * NullPointerException names the first absent one. Callers get fixed, non-null references for the
 * banner's lifetime.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class CatfishBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Bound separately from closeIcon, so the container and the icon inside it can be handled as two
   * views.
   */
  @NonNull
  public final LinearLayoutCompat closeIconContainer;

  private CatfishBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerImage, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayoutCompat closeIconContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.closeIcon = closeIcon;
    this.closeIconContainer = closeIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatfishBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root's layout_ attributes have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatfishBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the banner root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.catfish_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatfishBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id is reassigned before each search so a break reports the right view. For example, if
    // bannerImage and closeIcon are found but closeIconContainer is not, the message names
    // closeIconContainer.
    missingId: {
      id = R.id.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeIconContainer;
      LinearLayoutCompat closeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeIconContainer == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new CatfishBannerLayoutBinding((ConstraintLayout) rootView, bannerImage, closeIcon,
          closeIconContainer);
    }
    // getResourceName gives the full package:id/name string used in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
