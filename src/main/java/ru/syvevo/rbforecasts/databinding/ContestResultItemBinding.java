/*
 * Wraps the contest result row layout, a ConstraintLayout with thirteen required children: text
 * views, a UserIconView, an ImageView, two LinearLayouts, two Guidelines and a plain View. inflate
 * builds the view tree and hands it to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind looks each child up by id in a fixed order and gives up at the first
 * one it cannot find. Only a fully resolved set reaches the private constructor, so every public
 * field of a returned instance is non-null and never changes afterwards.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class ContestResultItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get the concrete layout type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentUser;

  @NonNull
  public final UserIconView forecasterImg;

  @NonNull
  public final ImageView forecasterLabel;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  @NonNull
  public final AppCompatTextView forecasts;

  /**
   * The two Guidelines are stored and required like the visible children, so a layout without
   * either one fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdvantages1;

  @NonNull
  public final LinearLayout llAdvantages2;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatTextView profitTv;

  @NonNull
  public final AppCompatTextView rankTv;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and several
   * share the type AppCompatTextView, so a reordered call still compiles but wires the wrong views
   * to the fields.
   */
  private ContestResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentUser, @NonNull UserIconView forecasterImg,
      @NonNull ImageView forecasterLabel, @NonNull AppCompatTextView forecasterNameTv,
      @NonNull AppCompatTextView forecasts, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull View line, @NonNull LinearLayout llAdvantages1,
      @NonNull LinearLayout llAdvantages2, @NonNull AppCompatTextView points,
      @NonNull AppCompatTextView profitTv, @NonNull AppCompatTextView rankTv) {
    this.rootView = rootView;
    this.currentUser = currentUser;
    this.forecasterImg = forecasterImg;
    this.forecasterLabel = forecasterLabel;
    this.forecasterNameTv = forecasterNameTv;
    this.forecasts = forecasts;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.line = line;
    this.llAdvantages1 = llAdvantages1;
    this.llAdvantages2 = llAdvantages2;
    this.points = points;
    this.profitTv = profitTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens on the next line only when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contest_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. On a break, id still holds
    // the id that came back null. For example, if points is absent, profitTv and rankTv are never
    // checked and the message names points.
    missingId: {
      id = R.id.current_user;
      AppCompatTextView currentUser = ViewBindings.findChildViewById(rootView, id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.forecasterImg;
      UserIconView forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecasterLabel;
      ImageView forecasterLabel = ViewBindings.findChildViewById(rootView, id);
      if (forecasterLabel == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.forecasts;
      AppCompatTextView forecasts = ViewBindings.findChildViewById(rootView, id);
      if (forecasts == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_advantages_1;
      LinearLayout llAdvantages1 = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages1 == null) {
        break missingId;
      }

      id = R.id.ll_advantages_2;
      LinearLayout llAdvantages2 = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages2 == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.profitTv;
      AppCompatTextView profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      AppCompatTextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // The cast runs only after all thirteen children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      return new ContestResultItemBinding((ConstraintLayout) rootView, currentUser, forecasterImg,
          forecasterLabel, forecasterNameTv, forecasts, guideline, guideline5, line, llAdvantages1,
          llAdvantages2, points, profitTv, rankTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/points, which
    // keeps the exception message meaningful. An id it cannot resolve makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
