/*
 * Wraps the edit-bookmaker-ID screen layout and exposes its ten child views as typed final fields,
 * so callers need no repeated lookups. Both inflate overloads lead to bind, the only caller of the
 * private constructor. bind looks up each view by its resource ID in a fixed order. It either
 * returns a fully populated binding or throws, naming the first view it could not find. Each
 * instance only holds references to views in one inflated tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentEditIdBookmakerBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot so callers can
   * attach or display the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText bookmakerEtx;

  @NonNull
  public final TextInputLayout bookmakerInput;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  @NonNull
  public final ShimmerFrameLayout editBookmakerShimmer;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final BaseButton saveInfoBtn;

  @NonNull
  public final ToolbarStandard toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are assigned without further checks and never hold null.
   */
  private FragmentEditIdBookmakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText bookmakerEtx, @NonNull TextInputLayout bookmakerInput,
      @NonNull AppCompatImageView bookmakerLogo, @NonNull ShimmerFrameLayout editBookmakerShimmer,
      @NonNull TextView errorLabel, @NonNull TextView label, @NonNull TextView label2,
      @NonNull MaterialCardView materialCardView, @NonNull BaseButton saveInfoBtn,
      @NonNull ToolbarStandard toolbar) {
    this.rootView = rootView;
    this.bookmakerEtx = bookmakerEtx;
    this.bookmakerInput = bookmakerInput;
    this.bookmakerLogo = bookmakerLogo;
    this.editBookmakerShimmer = editBookmakerShimmer;
    this.errorLabel = errorLabel;
    this.label = label;
    this.label2 = label2;
    this.materialCardView = materialCardView;
    this.saveInfoBtn = saveInfoBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditIdBookmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditIdBookmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater uses the parent only to
    // build the root's LayoutParams and returns the layout root itself for bind. The view is then
    // added explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_id_bookmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditIdBookmakerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the break leaves it set to the first
    // missing view, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.bookmakerEtx;
      // findChildViewById searches the root's descendants, not the root itself; a null result for
      // any of the ten IDs aborts the whole bind.
      TextInputEditText bookmakerEtx = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerEtx == null) {
        break missingId;
      }

      id = R.id.bookmakerInput;
      TextInputLayout bookmakerInput = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerInput == null) {
        break missingId;
      }

      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.editBookmakerShimmer;
      ShimmerFrameLayout editBookmakerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (editBookmakerShimmer == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.saveInfoBtn;
      BaseButton saveInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's top-level
      // element to be a ConstraintLayout and otherwise fails with ClassCastException rather than
      // the missing-view error.
      return new FragmentEditIdBookmakerBinding((ConstraintLayout) rootView, bookmakerEtx,
          bookmakerInput, bookmakerLogo, editBookmakerShimmer, errorLabel, label, label2,
          materialCardView, saveInfoBtn, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing label2 gives a message ending in id/label2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
