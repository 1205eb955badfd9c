/*
 * Builds an object holding final references to the twenty required views of the
 * fragment_create_review layout, among them seven StarsFeedbackLayout rating widgets, a
 * GifImageView and a nested ConstraintLayout. Both inflate overloads produce the layout root and
 * pass it to bind. bind looks every view up by id, fails on the first one absent and otherwise
 * calls the private constructor with all of them. Nothing else is kept, and the root passed to
 * bind is what getRoot returns.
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

import pl.droidsonroids.gif.GifImageView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.starsfeedbackcreate.StarsFeedbackLayout;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentCreateReviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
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
  public final ToolbarStandard hidedToolbar;

  /**
   * The seven rate fields all have the same type, so only the id each was looked up under tells
   * them apart.
   */
  @NonNull
  public final StarsFeedbackLayout rateBonuses;

  @NonNull
  public final StarsFeedbackLayout rateCoefficients;

  @NonNull
  public final StarsFeedbackLayout rateFinance;

  @NonNull
  public final StarsFeedbackLayout rateLineLive;

  @NonNull
  public final StarsFeedbackLayout rateLinePre;

  @NonNull
  public final StarsFeedbackLayout rateReliability;

  @NonNull
  public final StarsFeedbackLayout rateSupport;

  @NonNull
  public final StarsFeedbackLayout rateTech;

  @NonNull
  public final ConstraintLayout scrollLayout;

  @NonNull
  public final MaterialButton sendBtn;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, required like every other view here, so
   * the layout must contain it for bind to succeed.
   */
  @NonNull
  public final GifImageView sendProgress;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TopErrorView topError;

  /**
   * Parameters are positional and include seven StarsFeedbackLayout values in a row plus pairs of
   * ToolbarStandard, AppCompatTextView and ConstraintLayout, so a misordered call still compiles
   * and binds the wrong widget; bind's argument list must keep this order.
   */
  private FragmentCreateReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarStandard addMainToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView descriptionHelperLeft,
      @NonNull AppCompatTextView descriptionHelperRight, @NonNull TextInputLayout descriptionInput,
      @NonNull TextInputEditText descriptionInputEtx, @NonNull ToolbarStandard hidedToolbar,
      @NonNull StarsFeedbackLayout rateBonuses, @NonNull StarsFeedbackLayout rateCoefficients,
      @NonNull StarsFeedbackLayout rateFinance, @NonNull StarsFeedbackLayout rateLineLive,
      @NonNull StarsFeedbackLayout rateLinePre, @NonNull StarsFeedbackLayout rateReliability,
      @NonNull StarsFeedbackLayout rateSupport, @NonNull StarsFeedbackLayout rateTech,
      @NonNull ConstraintLayout scrollLayout, @NonNull MaterialButton sendBtn,
      @NonNull GifImageView sendProgress, @NonNull TextView titleTxt,
      @NonNull TopErrorView topError) {
    this.rootView = rootView;
    this.addMainToolbar = addMainToolbar;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.descriptionHelperLeft = descriptionHelperLeft;
    this.descriptionHelperRight = descriptionHelperRight;
    this.descriptionInput = descriptionInput;
    this.descriptionInputEtx = descriptionInputEtx;
    this.hidedToolbar = hidedToolbar;
    this.rateBonuses = rateBonuses;
    this.rateCoefficients = rateCoefficients;
    this.rateFinance = rateFinance;
    this.rateLineLive = rateLineLive;
    this.rateLinePre = rateLinePre;
    this.rateReliability = rateReliability;
    this.rateSupport = rateSupport;
    this.rateTech = rateTech;
    this.scrollLayout = scrollLayout;
    this.sendBtn = sendBtn;
    this.sendProgress = sendProgress;
    this.titleTxt = titleTxt;
    this.topError = topError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root itself while still using
    // parent, when given, for its layout params; that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_create_review, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The block is exited normally only through the return, so falling out of it means the lookup
    // whose id is held in id returned null.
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

      // The constant keeps the layout's underscored id even though the field is camel-cased.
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

      id = R.id.hidedToolbar;
      ToolbarStandard hidedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hidedToolbar == null) {
        break missingId;
      }

      // The rating widgets are checked in the order Bonuses, Coefficients, Finance, LineLive,
      // LinePre, Reliability, Support, Tech; if two are missing, the earlier one is named.
      id = R.id.rateBonuses;
      StarsFeedbackLayout rateBonuses = ViewBindings.findChildViewById(rootView, id);
      if (rateBonuses == null) {
        break missingId;
      }

      id = R.id.rateCoefficients;
      StarsFeedbackLayout rateCoefficients = ViewBindings.findChildViewById(rootView, id);
      if (rateCoefficients == null) {
        break missingId;
      }

      id = R.id.rateFinance;
      StarsFeedbackLayout rateFinance = ViewBindings.findChildViewById(rootView, id);
      if (rateFinance == null) {
        break missingId;
      }

      id = R.id.rateLineLive;
      StarsFeedbackLayout rateLineLive = ViewBindings.findChildViewById(rootView, id);
      if (rateLineLive == null) {
        break missingId;
      }

      id = R.id.rateLinePre;
      StarsFeedbackLayout rateLinePre = ViewBindings.findChildViewById(rootView, id);
      if (rateLinePre == null) {
        break missingId;
      }

      id = R.id.rateReliability;
      StarsFeedbackLayout rateReliability = ViewBindings.findChildViewById(rootView, id);
      if (rateReliability == null) {
        break missingId;
      }

      id = R.id.rateSupport;
      StarsFeedbackLayout rateSupport = ViewBindings.findChildViewById(rootView, id);
      if (rateSupport == null) {
        break missingId;
      }

      id = R.id.rateTech;
      StarsFeedbackLayout rateTech = ViewBindings.findChildViewById(rootView, id);
      if (rateTech == null) {
        break missingId;
      }

      // Found by id as a descendant, this is a different ConstraintLayout from the root that the
      // constructor receives first.
      id = R.id.scrollLayout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      GifImageView sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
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

      // Only reached when all twenty lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new FragmentCreateReviewBinding((ConstraintLayout) rootView, addMainToolbar,
          appBarLayout, collapsingToolbarLayout, descriptionHelperLeft, descriptionHelperRight,
          descriptionInput, descriptionInputEtx, hidedToolbar, rateBonuses, rateCoefficients,
          rateFinance, rateLineLive, rateLinePre, rateReliability, rateSupport, rateTech,
          scrollLayout, sendBtn, sendProgress, titleTxt, topError);
    }
    // getResourceName turns the int id back into a readable name, such as one ending in
    // id/rateTech, so the message points at the layout entry that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind and inflate get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
