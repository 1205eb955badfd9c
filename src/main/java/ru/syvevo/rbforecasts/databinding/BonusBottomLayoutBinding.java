/*
 * Binds the bonus_bottom_layout resource, with a ConstraintLayout root, to eight child views: two
 * images, three text views, a Material Chip, a CopyTextView and a plain View. The inflate methods
 * inflate the resource and pass its root to bind. Bind looks up each child in field order and
 * builds the instance only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.copytext.CopyTextView;

public final class BonusBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bkLogo;

  @NonNull
  public final AppCompatTextView bonusBtn;

  @NonNull
  public final AppCompatTextView bonusHeader;

  @NonNull
  public final AppCompatImageView bonusLogo;

  @NonNull
  public final AppCompatTextView bonusText;

  /**
   * Held as a Material Chip; bind throws ClassCastException if the view under this id is of
   * another class.
   */
  @NonNull
  public final Chip exclusiveChip;

  /**
   * Typed as the project's CopyTextView, so the view under this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CopyTextView promocodeContainer;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View separator;

  /**
   * Private and filled only by bind; the argument order at the end of bind must match this
   * parameter order.
   */
  private BonusBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bkLogo, @NonNull AppCompatTextView bonusBtn,
      @NonNull AppCompatTextView bonusHeader, @NonNull AppCompatImageView bonusLogo,
      @NonNull AppCompatTextView bonusText, @NonNull Chip exclusiveChip,
      @NonNull CopyTextView promocodeContainer, @NonNull View separator) {
    this.rootView = rootView;
    this.bkLogo = bkLogo;
    this.bonusBtn = bonusBtn;
    this.bonusHeader = bonusHeader;
    this.bonusLogo = bonusLogo;
    this.bonusText = bonusText;
    this.exclusiveChip = exclusiveChip;
    this.promocodeContainer = promocodeContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate receives false for attaching, so parent only supplies layout params; attaching happens
   * through addView so that bind receives the layout's own root. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static BonusBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the first child not found,
    // for example R.id.bonusLogo when bkLogo, bonusBtn and bonusHeader exist but bonusLogo does
    // not.
    missingId: {
      id = R.id.bkLogo;
      AppCompatImageView bkLogo = ViewBindings.findChildViewById(rootView, id);
      if (bkLogo == null) {
        break missingId;
      }

      id = R.id.bonusBtn;
      AppCompatTextView bonusBtn = ViewBindings.findChildViewById(rootView, id);
      if (bonusBtn == null) {
        break missingId;
      }

      id = R.id.bonusHeader;
      AppCompatTextView bonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusHeader == null) {
        break missingId;
      }

      id = R.id.bonusLogo;
      AppCompatImageView bonusLogo = ViewBindings.findChildViewById(rootView, id);
      if (bonusLogo == null) {
        break missingId;
      }

      id = R.id.bonusText;
      AppCompatTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.exclusiveChip;
      Chip exclusiveChip = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveChip == null) {
        break missingId;
      }

      id = R.id.promocodeContainer;
      CopyTextView promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the root is then cast to ConstraintLayout, which
      // throws ClassCastException for any other root class.
      return new BonusBottomLayoutBinding((ConstraintLayout) rootView, bkLogo, bonusBtn, bonusHeader,
          bonusLogo, bonusText, exclusiveChip, promocodeContainer, separator);
    }
    // Reached only through a break; getResourceName turns the int id into the resource name that
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
