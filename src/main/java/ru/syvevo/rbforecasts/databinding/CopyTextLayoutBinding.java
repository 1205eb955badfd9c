/*
 * Wraps copy_text_layout, whose ConstraintLayout root holds a copy button image, a header text, a
 * promo code text and a LinearLayoutCompat container, and exposes each as a non-null public field.
 * Both inflate overloads build the view tree and pass its root to bind, which fills the fields;
 * bind can also be called directly on a view inflated elsewhere. If any of the four ids is not
 * found, bind throws instead of returning a partly filled binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CopyTextLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final AppCompatTextView copyTextHeader;

  @NonNull
  public final AppCompatTextView promoCodeTv;

  @NonNull
  public final LinearLayoutCompat promocodeContainer;

  private CopyTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView copyButton, @NonNull AppCompatTextView copyTextHeader,
      @NonNull AppCompatTextView promoCodeTv,
      @NonNull LinearLayoutCompat promocodeContainer) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.copyTextHeader = copyTextHeader;
    this.promoCodeTv = promoCodeTv;
    this.promocodeContainer = promocodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater itself; attaching,
    // when asked, happens in the next step via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.copy_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: copyButton, copyTextHeader, promoCodeTv, promocodeContainer. The
    // first that returns null ends the block, so only that id is reported even if later ones are
    // also missing.
    missingId: {
      id = R.id.copyButton;
      AppCompatImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyTextHeader;
      AppCompatTextView copyTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (copyTextHeader == null) {
        break missingId;
      }

      id = R.id.promoCodeTv;
      AppCompatTextView promoCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTv == null) {
        break missingId;
      }

      id = R.id.promocodeContainer;
      LinearLayoutCompat promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      return new CopyTextLayoutBinding((ConstraintLayout) rootView, copyButton, copyTextHeader,
          promoCodeTv, promocodeContainer);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // promoCodeTv gives a message ending in ":id/promoCodeTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
