/*
 * Wraps the shimmer placeholder layout for a contest result user row: a ConstraintLayout root with
 * five children. All five are held only as plain View. inflate leads into bind, and bind checks
 * each id in turn, so an instance exists only when all five placeholders are present.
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

public final class ContestResultUserShimmerIitemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so the layout's root must be
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child field is typed View, so bind accepts any widget class at these ids, and callers
   * get only View methods, such as visibility or layout changes, without a cast.
   */
  @NonNull
  public final View forecasterImg;

  @NonNull
  public final View forecasterLabel;

  @NonNull
  public final View forecasterNameTv;

  @NonNull
  public final View profitTv;

  @NonNull
  public final View rankTv;

  private ContestResultUserShimmerIitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View forecasterImg, @NonNull View forecasterLabel, @NonNull View forecasterNameTv,
      @NonNull View profitTv, @NonNull View rankTv) {
    this.rootView = rootView;
    this.forecasterImg = forecasterImg;
    this.forecasterLabel = forecasterLabel;
    this.forecasterNameTv = forecasterNameTv;
    this.profitTv = profitTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestResultUserShimmerIitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestResultUserShimmerIitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added below only when attachToParent is true. A null
    // parent in that case fails at addView.
    View root = inflater.inflate(R.layout.contest_result_user_shimmer_iitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestResultUserShimmerIitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id an error names. If forecasterLabel and rankTv are both
    // absent, bind stops at forecasterLabel and the message names only that one.
    missingId: {
      id = R.id.forecasterImg;
      View forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecasterLabel;
      View forecasterLabel = ViewBindings.findChildViewById(rootView, id);
      if (forecasterLabel == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      View forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.profitTv;
      View profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      View rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ContestResultUserShimmerIitemBinding((ConstraintLayout) rootView, forecasterImg,
          forecasterLabel, forecasterNameTv, profitTv, rankTv);
    }
    // Converts the failing numeric id into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
