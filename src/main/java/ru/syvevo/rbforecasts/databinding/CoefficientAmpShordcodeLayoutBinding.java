/*
 * Binds coefficient_amp_shordcode_layout: a bookmaker logo, an odds text and a title text under a
 * ConstraintLayout. Its fields and IDs match CoefficientLayoutBinding, but its root is a
 * ConstraintLayout and not a LinearLayout. The two bindings are therefore not interchangeable for
 * getRoot(). bind checks the three children in order and fails with the first missing ID.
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

import ru.syvevo.rbforecasts.R;

public final class CoefficientAmpShordcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  @NonNull
  public final AppCompatTextView oddsTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private CoefficientAmpShordcodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookmakerLogo, @NonNull AppCompatTextView oddsTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.oddsTv = oddsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent, so the root's layout_ attributes go unresolved.
   */
  @NonNull
  public static CoefficientAmpShordcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoefficientAmpShordcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView attaches afterwards. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.coefficient_amp_shordcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoefficientAmpShordcodeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Because id is set before every lookup, a missing oddsTv yields a message naming oddsTv, and
    // titleTv is never searched.
    missingId: {
      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout root, as used by the other coefficient
      // layout, would throw ClassCastException here.
      return new CoefficientAmpShordcodeLayoutBinding((ConstraintLayout) rootView, bookmakerLogo,
          oddsTv, titleTv);
    }
    // The resource name is built only on the failure path, so successful binds never read
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
