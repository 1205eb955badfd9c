/*
 * Gives the subscribe-bonus screen layout typed fields; the layout's root is a ConstraintLayout.
 * Two fields are nested bindings for the empty-state layouts, built from views found by
 * R.id.empty_bk and R.id.empty_my_subs. The rest are the views that sit beside them, including two
 * RecyclerViews, each with its own shimmer placeholder, a BaseButton, a LinearLayout for
 * snackbars, two titles and a ToolbarStandard. inflate builds R.layout.fragment_subscribe_bonus
 * and calls bind, which checks ids in order and constructs the binding only when all of them are
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentSubscribeBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by SubscribeBonusEmptyAllLayoutBinding.bind from the view found by
   * R.id.empty_bk, not from an id spelled like the field.
   */
  @NonNull
  public final SubscribeBonusEmptyAllLayoutBinding emptyBk;

  /**
   * Nested binding built by SubscribeBonusEmptyLayoutBinding.bind from the view found by
   * R.id.empty_my_subs.
   */
  @NonNull
  public final SubscribeBonusEmptyLayoutBinding emptyMySubs;

  @NonNull
  public final ShimmerFrameLayout rcBKShimmer;

  @NonNull
  public final RecyclerView rcBk;

  @NonNull
  public final RecyclerView rcSubsBonus;

  @NonNull
  public final ShimmerFrameLayout rcSubsBonusShimmer;

  @NonNull
  public final BaseButton saveInfoBtn;

  @NonNull
  public final LinearLayout snackbarContainer;

  @NonNull
  public final TextView titleBonus;

  @NonNull
  public final TextView titleSub;

  @NonNull
  public final ToolbarStandard toolbar;

  private FragmentSubscribeBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscribeBonusEmptyAllLayoutBinding emptyBk,
      @NonNull SubscribeBonusEmptyLayoutBinding emptyMySubs,
      @NonNull ShimmerFrameLayout rcBKShimmer, @NonNull RecyclerView rcBk,
      @NonNull RecyclerView rcSubsBonus, @NonNull ShimmerFrameLayout rcSubsBonusShimmer,
      @NonNull BaseButton saveInfoBtn, @NonNull LinearLayout snackbarContainer,
      @NonNull TextView titleBonus, @NonNull TextView titleSub, @NonNull ToolbarStandard toolbar) {
    this.rootView = rootView;
    this.emptyBk = emptyBk;
    this.emptyMySubs = emptyMySubs;
    this.rcBKShimmer = rcBKShimmer;
    this.rcBk = rcBk;
    this.rcSubsBonus = rcSubsBonus;
    this.rcSubsBonusShimmer = rcSubsBonusShimmer;
    this.saveInfoBtn = saveInfoBtn;
    this.snackbarContainer = snackbarContainer;
    this.titleBonus = titleBonus;
    this.titleSub = titleSub;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscribe_bonus, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_bk;
      // Looked up as a plain View because only the nested binding is kept; that binding is built
      // before the next id is checked.
      View emptyBk = ViewBindings.findChildViewById(rootView, id);
      if (emptyBk == null) {
        break missingId;
      }
      SubscribeBonusEmptyAllLayoutBinding binding_emptyBk = SubscribeBonusEmptyAllLayoutBinding.bind(emptyBk);

      id = R.id.empty_my_subs;
      View emptyMySubs = ViewBindings.findChildViewById(rootView, id);
      if (emptyMySubs == null) {
        break missingId;
      }
      SubscribeBonusEmptyLayoutBinding binding_emptyMySubs = SubscribeBonusEmptyLayoutBinding.bind(emptyMySubs);

      id = R.id.rcBKShimmer;
      ShimmerFrameLayout rcBKShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rcBKShimmer == null) {
        break missingId;
      }

      id = R.id.rcBk;
      RecyclerView rcBk = ViewBindings.findChildViewById(rootView, id);
      if (rcBk == null) {
        break missingId;
      }

      id = R.id.rcSubsBonus;
      RecyclerView rcSubsBonus = ViewBindings.findChildViewById(rootView, id);
      if (rcSubsBonus == null) {
        break missingId;
      }

      id = R.id.rcSubsBonusShimmer;
      ShimmerFrameLayout rcSubsBonusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rcSubsBonusShimmer == null) {
        break missingId;
      }

      id = R.id.saveInfoBtn;
      // The lookup's result type comes from the variable it is assigned to, so the view with this
      // id must be a BaseButton; a view of another class fails with ClassCastException rather than
      // the missing-view exception.
      BaseButton saveInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoBtn == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // Found through R.id.title_bonus, and titleSub below through R.id.title_sub, so the ids
      // differ in spelling from the field names.
      id = R.id.title_bonus;
      TextView titleBonus = ViewBindings.findChildViewById(rootView, id);
      if (titleBonus == null) {
        break missingId;
      }

      id = R.id.title_sub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSubscribeBonusBinding((ConstraintLayout) rootView, binding_emptyBk,
          binding_emptyMySubs, rcBKShimmer, rcBk, rcSubsBonus, rcSubsBonusShimmer, saveInfoBtn,
          snackbarContainer, titleBonus, titleSub, toolbar);
    }
    // Example: if the toolbar view is absent, id still equals R.id.toolbar, getResourceName
    // returns a name of the form package:id/toolbar, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
