/*
 * Holds direct references to the views of the fragment_bonus_single_scroll_info layout: a
 * ShimmerFrameLayout, five LinearLayout rows and five TextViews. inflate creates the view tree
 * from the layout resource and passes its root to bind. bind looks up each of the eleven children
 * by ID and stops at the first one that is absent, throwing with that view's resource name. A
 * binding therefore exists only when every field holds a view. Unlike some layouts, the root
 * ConstraintLayout is reached only through getRoot, not through a separate public field.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentBonusSingleScrollInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bonusItemShimmer;

  @NonNull
  public final LinearLayout llBonusFdb;

  @NonNull
  public final LinearLayout llCoef;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llWager;

  @NonNull
  public final LinearLayout llWagerTime;

  @NonNull
  public final TextView textBonus;

  @NonNull
  public final TextView textMinc;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textTimeWag;

  @NonNull
  public final TextView textWag;

  private FragmentBonusSingleScrollInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout bonusItemShimmer, @NonNull LinearLayout llBonusFdb,
      @NonNull LinearLayout llCoef, @NonNull LinearLayout llRating, @NonNull LinearLayout llWager,
      @NonNull LinearLayout llWagerTime, @NonNull TextView textBonus, @NonNull TextView textMinc,
      @NonNull TextView textRating, @NonNull TextView textTimeWag, @NonNull TextView textWag) {
    this.rootView = rootView;
    this.bonusItemShimmer = bonusItemShimmer;
    this.llBonusFdb = llBonusFdb;
    this.llCoef = llCoef;
    this.llRating = llRating;
    this.llWager = llWager;
    this.llWagerTime = llWagerTime;
    this.textBonus = textBonus;
    this.textMinc = textMinc;
    this.textRating = textRating;
    this.textTimeWag = textTimeWag;
    this.textWag = textWag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusSingleScrollInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusSingleScrollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams of the parent's type, while
    // attachToRoot stays false so the addView below controls attaching. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bonus_single_scroll_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after the optional addView, so a layout missing a view throws only after the
    // root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusSingleScrollInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first and then searches, so after any break id names the view that
    // failed. Example: if textMinc is absent, the seven lookups before it succeed, id is set to
    // R.id.textMinc, the check breaks, and the message names textMinc.
    missingId: {
      id = R.id.bonusItemShimmer;
      ShimmerFrameLayout bonusItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemShimmer == null) {
        break missingId;
      }

      id = R.id.llBonusFdb;
      LinearLayout llBonusFdb = ViewBindings.findChildViewById(rootView, id);
      if (llBonusFdb == null) {
        break missingId;
      }

      id = R.id.llCoef;
      LinearLayout llCoef = ViewBindings.findChildViewById(rootView, id);
      if (llCoef == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.llWager;
      LinearLayout llWager = ViewBindings.findChildViewById(rootView, id);
      if (llWager == null) {
        break missingId;
      }

      id = R.id.llWagerTime;
      LinearLayout llWagerTime = ViewBindings.findChildViewById(rootView, id);
      if (llWagerTime == null) {
        break missingId;
      }

      id = R.id.textBonus;
      TextView textBonus = ViewBindings.findChildViewById(rootView, id);
      if (textBonus == null) {
        break missingId;
      }

      id = R.id.textMinc;
      TextView textMinc = ViewBindings.findChildViewById(rootView, id);
      if (textMinc == null) {
        break missingId;
      }

      id = R.id.textRating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.textTimeWag;
      TextView textTimeWag = ViewBindings.findChildViewById(rootView, id);
      if (textTimeWag == null) {
        break missingId;
      }

      id = R.id.textWag;
      TextView textWag = ViewBindings.findChildViewById(rootView, id);
      if (textWag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups have passed; a
      // root of another type raises ClassCastException at this point.
      return new FragmentBonusSingleScrollInfoBinding((ConstraintLayout) rootView, bonusItemShimmer,
          llBonusFdb, llCoef, llRating, llWager, llWagerTime, textBonus, textMinc, textRating,
          textTimeWag, textWag);
    }
    // Turns the numeric ID left in id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
