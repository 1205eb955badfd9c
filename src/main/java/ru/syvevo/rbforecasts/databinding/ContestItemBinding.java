/*
 * Wraps the views of the contest_item layout in one object whose final fields give typed access to
 * seven child views and the root card. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind looks the children up in a fixed order and builds the
 * object only when all seven exist; otherwise it throws and no binding is returned. After
 * construction the references never change, so a binding stays tied to the one view tree it was
 * built from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contests.GradientBGView;

public final class ContestItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView bonusStatusText;

  @NonNull
  public final GradientBGView circleGradient;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView icClock;

  /**
   * Private, so every instance comes from bind after all children were found.
   */
  private ContestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull ImageView bgImg,
      @NonNull TextView bonusStatusText, @NonNull GradientBGView circleGradient,
      @NonNull ConstraintLayout content, @NonNull TextView dateTxt, @NonNull ImageView icClock) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bgImg = bgImg;
    this.bonusStatusText = bonusStatusText;
    this.circleGradient = circleGradient;
    this.content = content;
    this.dateTxt = dateTxt;
    this.icClock = icClock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // the literal false keeps the root detached. Attaching is then done by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bonusStatusText;
      TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.circleGradient;
      GradientBGView circleGradient = ViewBindings.findChildViewById(rootView, id);
      if (circleGradient == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.icClock;
      ImageView icClock = ViewBindings.findChildViewById(rootView, id);
      if (icClock == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type makes bind throw
      // ClassCastException here.
      return new ContestItemBinding((MaterialCardView) rootView, actionBtn, bgImg, bonusStatusText,
          circleGradient, content, dateTxt, icClock);
    }
    // For example, when bonusStatusText is absent, id still holds R.id.bonusStatusText, so the
    // message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
