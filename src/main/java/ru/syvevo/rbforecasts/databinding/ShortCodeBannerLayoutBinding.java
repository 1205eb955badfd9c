/*
 * Holds typed references to the views of the short_code_banner_layout resource, so callers reach
 * the banner's texts, images and two buttons without looking them up again. Either inflate
 * overload creates the view tree and hands its root to bind. bind finds each child by id, fails at
 * the first absent one, and otherwise wraps the results in a new instance. The root is the
 * ConstraintLayout returned by getRoot, and each public field keeps pointing at the same view for
 * the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class ShortCodeBannerLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the given root to ConstraintLayout, so a root of
   * another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusInfoTxt;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView headerImageSupport;

  @NonNull
  public final ImageView icSurprise;

  @NonNull
  public final ImageView infoIcShortcodeBanner;

  @NonNull
  public final MaterialButton input;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView tvBonusBookmaker;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ShortCodeBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusInfoTxt, @NonNull ImageView headerImage,
      @NonNull ImageView headerImageSupport, @NonNull ImageView icSurprise,
      @NonNull ImageView infoIcShortcodeBanner, @NonNull MaterialButton input,
      @NonNull MaterialButton playBtn, @NonNull TextView sum, @NonNull TextView tvBonusBookmaker) {
    this.rootView = rootView;
    this.bonusInfoTxt = bonusInfoTxt;
    this.headerImage = headerImage;
    this.headerImageSupport = headerImageSupport;
    this.icSurprise = icSurprise;
    this.infoIcShortcodeBanner = infoIcShortcodeBanner;
    this.input = input;
    this.playBtn = playBtn;
    this.sum = sum;
    this.tvBonusBookmaker = tvBonusBookmaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortCodeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortCodeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for the root, and bind receives the layout's own root rather than the parent. Passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.short_code_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortCodeBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Checks run in field order, so when several views are absent the error names only the first
    // one, for example bonusInfoTxt before sum.
    missingId: {
      id = R.id.bonusInfoTxt;
      TextView bonusInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoTxt == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerImageSupport;
      ImageView headerImageSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSupport == null) {
        break missingId;
      }

      id = R.id.ic_surprise;
      ImageView icSurprise = ViewBindings.findChildViewById(rootView, id);
      if (icSurprise == null) {
        break missingId;
      }

      id = R.id.info_ic_shortcode_banner;
      ImageView infoIcShortcodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoIcShortcodeBanner == null) {
        break missingId;
      }

      id = R.id.input;
      MaterialButton input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.tvBonusBookmaker;
      TextView tvBonusBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBookmaker == null) {
        break missingId;
      }

      return new ShortCodeBannerLayoutBinding((ConstraintLayout) rootView, bonusInfoTxt,
          headerImage, headerImageSupport, icSurprise, infoIcShortcodeBanner, input, playBtn, sum,
          tvBonusBookmaker);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null;
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
