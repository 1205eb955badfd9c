/*
 * Binds the banner_bonus_layout layout, exposing its root a second time under the field banner
 * along with four required children. inflate creates the tree and delegates to bind. bind casts
 * the root first and then looks up each child by id in order. A missing child ends binding with a
 * NullPointerException that carries the child's resource name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class BannerBonusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView and getRoot(), because bind fills it by casting the
   * root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final MaterialButton toBonus;

  /**
   * The constructor is private and reached only from bind, which passes the cast root twice: once
   * as rootView and once as banner.
   */
  private BannerBonusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull TextView label, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar3, @NonNull MaterialButton toBonus) {
    this.rootView = rootView;
    this.banner = banner;
    this.label = label;
    this.logo = logo;
    this.progressBar3 = progressBar3;
    this.toBonus = toBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches it here; addView below does
    // that only on request.
    View root = inflater.inflate(R.layout.banner_bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBonusLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-child check runs.
      final ConstraintLayout banner = (ConstraintLayout) rootView;

      // Children are checked in this order (label, logo, progressBar3, toBonus), and the first
      // null one is the one reported.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.toBonus;
      MaterialButton toBonus = ViewBindings.findChildViewById(rootView, id);
      if (toBonus == null) {
        break missingId;
      }

      // The root is cast again here; the result is the same object already held in banner.
      return new BannerBonusLayoutBinding((ConstraintLayout) rootView, banner, label, logo,
          progressBar3, toBonus);
    }
    // The id left by the failed lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
