/*
 * Inflates or wraps the dialog_banner_full layout and keeps typed references to its banner image,
 * its close icon and the container that holds the icon. inflate inflates the layout and hands the
 * root to bind. bind resolves the three children by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field. The root is cast to ConstraintLayout only after all lookups succeed.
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

public final class DialogBannerFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat closeIconContainer;

  private DialogBannerFullBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogBannerFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_banner_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order bannerImage, closeIcon, closeIconContainer decides which id the error names when
      // several are missing.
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

      // The cast comes last, so a missing child is reported before a root of the wrong type could
      // raise ClassCastException.
      return new DialogBannerFullBinding((ConstraintLayout) rootView, bannerImage, closeIcon,
          closeIconContainer);
    }
    // id still holds the lookup that failed; its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
