/*
 * Gives typed access to six views of the bonus_shimmer_item layout under a ConstraintLayout root.
 * Both inflate overloads hand the inflated root to bind. bind looks each view up by id in field
 * order and either builds the binding or throws NullPointerException naming the first id it cannot
 * find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BonusShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: bind accepts whatever widget class carries this id, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View bonusImage;

  @NonNull
  public final View bonusStatusText;

  @NonNull
  public final View bonusTimeText;

  /**
   * Unlike most neighbouring fields, this one must be a LinearLayout, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout bonusTitle;

  @NonNull
  public final View buttonGetBonus;

  /**
   * Guideline is a View subclass, so it is found and required like any other child; a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  private BonusShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bonusImage,
      @NonNull View bonusStatusText, @NonNull View bonusTimeText, @NonNull LinearLayout bonusTitle,
      @NonNull View buttonGetBonus, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.bonusImage = bonusImage;
    this.bonusStatusText = bonusStatusText;
    this.bonusTimeText = bonusTimeText;
    this.bonusTitle = bonusTitle;
    this.buttonGetBonus = buttonGetBonus;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false, so the returned view is the item root that bind
   * expects. Passing true for attachToParent needs a non-null parent, which then receives the root
   * through addView.
   */
  @NonNull
  public static BonusShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusShimmerItemBinding bind(@NonNull View rootView) {
    // If bonus_time_text is absent, the break leaves id at R.id.bonus_time_text and the message
    // ends in "ru.syvevo.rbforecasts:id/bonus_time_text".
    int id;
    missingId: {
      id = R.id.bonus_image;
      View bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_status_text;
      View bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.bonus_time_text;
      View bonusTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeText == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      LinearLayout bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.button_get_bonus;
      View buttonGetBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBonus == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root of another class throws
      // ClassCastException.
      return new BonusShimmerItemBinding((ConstraintLayout) rootView, bonusImage, bonusStatusText,
          bonusTimeText, bonusTitle, buttonGetBonus, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
