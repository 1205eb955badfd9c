/*
 * Holds typed references to the twelve required views of the fragment_create_review_app layout,
 * built once so calling code never repeats lookups. inflate produces the root view and passes it
 * to bind, which searches for each id in turn. bind stops at the first id it cannot find and
 * throws with that resource name; otherwise it hands every found view to the private constructor.
 * The returned object keeps no other state, and getRoot gives back the same root that was bound.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.starsfeedbackcreate.StarsFeedbackLayout;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Two fields share the type ToolbarStandard and two share AppCompatTextView, so they differ only
 * by the id each was found under.
 */
public final class FragmentCreateReviewAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarStandard addMainToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView descriptionHelperLeft;

  @NonNull
  public final AppCompatTextView descriptionHelperRight;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final TextInputEditText descriptionInputEtx;

  @NonNull
  public final StarsFeedbackLayout grade;

  @NonNull
  public final ToolbarStandard hidedToolbar;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TopErrorView topError;

  /**
   * Arguments are positional and several share a type, so swapping addMainToolbar with
   * hidedToolbar, or the two helper texts, still compiles; the order here must match the call in
   * bind.
   */
  private FragmentCreateReviewAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarStandard addMainToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView descriptionHelperLeft,
      @NonNull AppCompatTextView descriptionHelperRight, @NonNull TextInputLayout descriptionInput,
      @NonNull TextInputEditText descriptionInputEtx, @NonNull StarsFeedbackLayout grade,
      @NonNull ToolbarStandard hidedToolbar, @NonNull MaterialButton sendBtn,
      @NonNull TextView titleTxt, @NonNull TopErrorView topError) {
    this.rootView = rootView;
    this.addMainToolbar = addMainToolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.descriptionHelperLeft = descriptionHelperLeft;
    this.descriptionHelperRight = descriptionHelperRight;
    this.descriptionInput = descriptionInput;
    this.descriptionInputEtx = descriptionInputEtx;
    this.grade = grade;
    this.hidedToolbar = hidedToolbar;
    this.sendBtn = sendBtn;
    this.titleTxt = titleTxt;
    this.topError = topError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller set it, so inflate returns the layout
    // root rather than parent; bind must receive that root for its cast and lookups to work.
    View root = inflater.inflate(R.layout.fragment_create_review_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the single-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReviewAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in field order, and that order decides which id is named when several views are
    // missing at once.
    missingId: {
      id = R.id.addMainToolbar;
      ToolbarStandard addMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addMainToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id keeps underscores while the field is camel-cased, so a rename in the layout
      // changes this constant, not the field name.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.descriptionHelperLeft;
      AppCompatTextView descriptionHelperLeft = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHelperLeft == null) {
        break missingId;
      }

      id = R.id.descriptionHelperRight;
      AppCompatTextView descriptionHelperRight = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHelperRight == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.descriptionInputEtx;
      TextInputEditText descriptionInputEtx = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputEtx == null) {
        break missingId;
      }

      id = R.id.grade;
      StarsFeedbackLayout grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.hidedToolbar;
      ToolbarStandard hidedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hidedToolbar == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.topError;
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentCreateReviewAppBinding((ConstraintLayout) rootView, addMainToolbar,
          appBarLayout, collapsingToolbarLayout, descriptionHelperLeft, descriptionHelperRight,
          descriptionInput, descriptionInputEtx, grade, hidedToolbar, sendBtn, titleTxt, topError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text ends with the resource name, for
    // example one ending in id/sendBtn when that button is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
