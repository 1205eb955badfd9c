/*
 * Binds the forecasters_rating_header layout: inflate builds the view tree, and bind looks up
 * three AppCompatTextView children by id in order and wraps them with the ConstraintLayout root.
 * If any lookup returns null, bind throws with the resource name of the first missing id, so a
 * returned instance always has all three fields set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastersRatingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  /**
   * Looked up under R.id.leftItem; like the other two fields it must be an AppCompatTextView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView leftItem;

  @NonNull
  public final AppCompatTextView profitTv;

  private ForecastersRatingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView forecasterNameTv, @NonNull AppCompatTextView leftItem,
      @NonNull AppCompatTextView profitTv) {
    this.rootView = rootView;
    this.forecasterNameTv = forecasterNameTv;
    this.leftItem = leftItem;
    this.profitTv = profitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastersRatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastersRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.forecasters_rating_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastersRatingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run forecasterNameTv, leftItem, profitTv; if both leftItem and profitTv are missing,
    // only leftItem's name appears in the message, because the first break ends the block.
    missingId: {
      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.leftItem;
      AppCompatTextView leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = R.id.profitTv;
      AppCompatTextView profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      return new ForecastersRatingHeaderBinding((ConstraintLayout) rootView, forecasterNameTv,
          leftItem, profitTv);
    }
    // getResourceName gives the package:type/entry form of the id left over from the step that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
