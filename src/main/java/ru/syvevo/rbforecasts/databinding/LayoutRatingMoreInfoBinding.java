/*
 * Keeps direct references to the views of the layout_rating_more_info layout, so callers can
 * update its text views, icons, containers and button without looking them up again. An instance
 * comes either from inflate, which builds the layout from resources and hands the new root to
 * bind, or from bind alone when the view hierarchy already exists. bind looks up all twenty-seven
 * child views in a fixed order. It builds the object only when every one is found, and the first
 * missing view aborts with an exception that names its ID. All fields are final and set once, so
 * the references stay tied to the root given to bind.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.SubsButton;

public final class LayoutRatingMoreInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, typed as LinearLayout because bind casts the passed view to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ROITv;

  @NonNull
  public final AppCompatTextView ROIValueTv;

  @NonNull
  public final ConstraintLayout diagramContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatTextView lossesCountTv;

  @NonNull
  public final AppCompatImageView lossesIcon;

  @NonNull
  public final AppCompatTextView lossesPercentTv;

  @NonNull
  public final AppCompatTextView lossesTv;

  @NonNull
  public final AppCompatImageView pieChart;

  @NonNull
  public final AppCompatTextView returnsCountTv;

  @NonNull
  public final AppCompatImageView returnsIcon;

  @NonNull
  public final AppCompatTextView returnsPercentTv;

  @NonNull
  public final AppCompatTextView returnsTv;

  @NonNull
  public final RelativeLayout roiContainer;

  @NonNull
  public final AppCompatTextView soeffTv;

  @NonNull
  public final AppCompatTextView soeffValueTv;

  @NonNull
  public final LinearLayoutCompat staticContainer;

  @NonNull
  public final SubsButton subBtn;

  @NonNull
  public final RelativeLayout winRateContainer;

  @NonNull
  public final AppCompatTextView winRatePercentageTv;

  @NonNull
  public final AppCompatTextView winRateTv;

  @NonNull
  public final AppCompatTextView winsCountTv;

  @NonNull
  public final AppCompatImageView winsIcon;

  @NonNull
  public final AppCompatTextView winsPercentTv;

  @NonNull
  public final AppCompatTextView winsTv;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null; the parameter order must match the constructor call at the end of bind, or views
   * would land in the wrong fields.
   */
  private LayoutRatingMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView ROITv,
      @NonNull AppCompatTextView ROIValueTv, @NonNull ConstraintLayout diagramContainer,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull AppCompatTextView lossesCountTv, @NonNull AppCompatImageView lossesIcon,
      @NonNull AppCompatTextView lossesPercentTv, @NonNull AppCompatTextView lossesTv,
      @NonNull AppCompatImageView pieChart, @NonNull AppCompatTextView returnsCountTv,
      @NonNull AppCompatImageView returnsIcon, @NonNull AppCompatTextView returnsPercentTv,
      @NonNull AppCompatTextView returnsTv, @NonNull RelativeLayout roiContainer,
      @NonNull AppCompatTextView soeffTv, @NonNull AppCompatTextView soeffValueTv,
      @NonNull LinearLayoutCompat staticContainer, @NonNull SubsButton subBtn,
      @NonNull RelativeLayout winRateContainer, @NonNull AppCompatTextView winRatePercentageTv,
      @NonNull AppCompatTextView winRateTv, @NonNull AppCompatTextView winsCountTv,
      @NonNull AppCompatImageView winsIcon, @NonNull AppCompatTextView winsPercentTv,
      @NonNull AppCompatTextView winsTv) {
    this.rootView = rootView;
    this.ROITv = ROITv;
    this.ROIValueTv = ROIValueTv;
    this.diagramContainer = diagramContainer;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.lossesCountTv = lossesCountTv;
    this.lossesIcon = lossesIcon;
    this.lossesPercentTv = lossesPercentTv;
    this.lossesTv = lossesTv;
    this.pieChart = pieChart;
    this.returnsCountTv = returnsCountTv;
    this.returnsIcon = returnsIcon;
    this.returnsPercentTv = returnsPercentTv;
    this.returnsTv = returnsTv;
    this.roiContainer = roiContainer;
    this.soeffTv = soeffTv;
    this.soeffValueTv = soeffValueTv;
    this.staticContainer = staticContainer;
    this.subBtn = subBtn;
    this.winRateContainer = winRateContainer;
    this.winRatePercentageTv = winRatePercentageTv;
    this.winRateTv = winRateTv;
    this.winsCountTv = winsCountTv;
    this.winsIcon = winsIcon;
    this.winsPercentTv = winsPercentTv;
    this.winsTv = winsTv;
  }

  /**
   * Returns the same view that was passed to bind, which is the view to place on screen after
   * inflating.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container until it is added somewhere.
   */
  @NonNull
  public static LayoutRatingMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets the inflater build layout parameters
    // suited to that parent without attaching yet; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.layout_rating_more_info, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths end in bind, so they share the same lookups and the same failure
    // message.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected IDs, not only one made by inflate;
   * throws NullPointerException when a view is absent and ClassCastException if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static LayoutRatingMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labeled block used for early exit: each failed lookup breaks to the error path after the
    // block, while full success returns from inside, so the code after the block runs only when a
    // view is missing.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that was not
      // found; with ROITv present but ROIValueTv absent, the block exits at the second check with
      // id set to R.id.ROIValueTv.
      id = R.id.ROITv;
      AppCompatTextView ROITv = ViewBindings.findChildViewById(rootView, id);
      if (ROITv == null) {
        break missingId;
      }

      id = R.id.ROIValueTv;
      AppCompatTextView ROIValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ROIValueTv == null) {
        break missingId;
      }

      id = R.id.diagramContainer;
      ConstraintLayout diagramContainer = ViewBindings.findChildViewById(rootView, id);
      if (diagramContainer == null) {
        break missingId;
      }

      // Guidelines are looked up and checked like any other view, so removing one from the layout
      // makes bind fail even though a Guideline only positions other views.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.lossesCountTv;
      AppCompatTextView lossesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesCountTv == null) {
        break missingId;
      }

      id = R.id.lossesIcon;
      AppCompatImageView lossesIcon = ViewBindings.findChildViewById(rootView, id);
      if (lossesIcon == null) {
        break missingId;
      }

      id = R.id.lossesPercentTv;
      AppCompatTextView lossesPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesPercentTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.pieChart;
      AppCompatImageView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.returnsCountTv;
      AppCompatTextView returnsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsCountTv == null) {
        break missingId;
      }

      id = R.id.returnsIcon;
      AppCompatImageView returnsIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnsIcon == null) {
        break missingId;
      }

      id = R.id.returnsPercentTv;
      AppCompatTextView returnsPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsPercentTv == null) {
        break missingId;
      }

      id = R.id.returnsTv;
      AppCompatTextView returnsTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsTv == null) {
        break missingId;
      }

      id = R.id.roiContainer;
      RelativeLayout roiContainer = ViewBindings.findChildViewById(rootView, id);
      if (roiContainer == null) {
        break missingId;
      }

      id = R.id.soeffTv;
      AppCompatTextView soeffTv = ViewBindings.findChildViewById(rootView, id);
      if (soeffTv == null) {
        break missingId;
      }

      id = R.id.soeffValueTv;
      AppCompatTextView soeffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (soeffValueTv == null) {
        break missingId;
      }

      id = R.id.staticContainer;
      LinearLayoutCompat staticContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticContainer == null) {
        break missingId;
      }

      // The result is assigned to the app's SubsButton type, so the layout must declare that class
      // or a subclass under this ID, or the assignment fails with ClassCastException.
      id = R.id.subBtn;
      SubsButton subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.winRateContainer;
      RelativeLayout winRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (winRateContainer == null) {
        break missingId;
      }

      id = R.id.winRatePercentageTv;
      AppCompatTextView winRatePercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (winRatePercentageTv == null) {
        break missingId;
      }

      id = R.id.winRateTv;
      AppCompatTextView winRateTv = ViewBindings.findChildViewById(rootView, id);
      if (winRateTv == null) {
        break missingId;
      }

      id = R.id.winsCountTv;
      AppCompatTextView winsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winsCountTv == null) {
        break missingId;
      }

      id = R.id.winsIcon;
      AppCompatImageView winsIcon = ViewBindings.findChildViewById(rootView, id);
      if (winsIcon == null) {
        break missingId;
      }

      id = R.id.winsPercentTv;
      AppCompatTextView winsPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (winsPercentTv == null) {
        break missingId;
      }

      // Last lookup; because the checks run in this order, only the first absent ID in the
      // sequence is reported when several are missing.
      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded; the cast here is why the root must
      // be a LinearLayout.
      return new LayoutRatingMoreInfoBinding((LinearLayout) rootView, ROITv, ROIValueTv,
          diagramContainer, guideline2, guideline3, guideline4, lossesCountTv, lossesIcon,
          lossesPercentTv, lossesTv, pieChart, returnsCountTv, returnsIcon, returnsPercentTv,
          returnsTv, roiContainer, soeffTv, soeffValueTv, staticContainer, subBtn, winRateContainer,
          winRatePercentageTv, winRateTv, winsCountTv, winsIcon, winsPercentTv, winsTv);
    }
    // getResourceName turns the numeric ID back into its full package:type/name form for the
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partly filled object, which keeps the
    // @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
