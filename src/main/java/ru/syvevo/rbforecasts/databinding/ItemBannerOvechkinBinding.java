/*
 * Binds the item_banner_ovechkin resource, a ConstraintLayout root with one required banner view
 * inside it. inflate builds the tree and bind finds the banner once, or throws an exception that
 * names the missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.ovechkinbanner.OvechkinBannerView;

public final class ItemBannerOvechkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final OvechkinBannerView banner;

  private ItemBannerOvechkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvechkinBannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOvechkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOvechkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the addView below attaches on request, so it needs
    // a non-null parent.
    final View $root = inflater.inflate(R.layout.item_banner_ovechkin, parent, false);
    if (attachToParent) {
      parent.addView($root);
    }
    return bind($root);
  }

  @NonNull
  public static ItemBannerOvechkinBinding bind(@NonNull View $root) {
    // Find the views by their ids.
    final OvechkinBannerView banner = ViewBindings.findChildViewById($root, R.id.banner);
    // Without the banner, binding stops here and the message names the id's resource. No binding
    // is created.
    if (banner == null) {
      final String missingId = $root.getResources().getResourceName(R.id.banner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the banner lookup succeeds, so a missing banner is reported
    // before a wrong root type.
    return new ItemBannerOvechkinBinding((ConstraintLayout) $root, banner);
  }
}
