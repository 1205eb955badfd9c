package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout screenshot_item_layout.xml.
 */
public final class ScreenshotItemLayoutBinding implements ViewBinding {
  /**
   * The root is cast to MaterialCardView in bind, so the layout's top element must stay that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView photo;

  private ScreenshotItemLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScreenshotItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScreenshotItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only LayoutParams. With attach set to true, inflate would return the
    // parent rather than the card.
    View root = inflater.inflate(R.layout.screenshot_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static ScreenshotItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so any failure here names photo.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The photo lookup searches the root's children, so the root's own id does not count as
      // photo.
      return new ScreenshotItemLayoutBinding((MaterialCardView) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned without its photo view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
