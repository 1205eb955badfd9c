/*
 * Gives typed access to the football statistics screen, whose root is a NestedScrollView holding
 * plain text headings and many included statistic rows. inflate creates the layout detached,
 * optionally adds it to a parent, and hands the new root to bind. bind finds each child by id in a
 * fixed order and, for each included row, at once builds that row's own binding from the found
 * view, so the result is a tree of bindings over one view hierarchy. A missing id in this layout
 * stops the process with a NullPointerException naming it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FootballStatisticLayoutBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; a layout whose root is another
   * class fails with ClassCastException at that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only row using StatisticBarAllGoalsLayoutBinding; every other row shares
   * StatisticBarLayoutBinding and so exposes the same set of child fields.
   */
  @NonNull
  public final StatisticBarAllGoalsLayoutBinding allGoals;

  @NonNull
  public final StatisticBarLayoutBinding auts;

  @NonNull
  public final TextView defTv;

  @NonNull
  public final TextView disciplineTv;

  @NonNull
  public final StatisticBarLayoutBinding fines;

  @NonNull
  public final StatisticBarLayoutBinding fols;

  @NonNull
  public final StatisticBarLayoutBinding punches;

  @NonNull
  public final StatisticBarLayoutBinding punchesBlock;

  @NonNull
  public final StatisticBarLayoutBinding punchesCorner;

  @NonNull
  public final StatisticBarLayoutBinding punchesGoal;

  @NonNull
  public final StatisticBarLayoutBinding punchesMiss;

  @NonNull
  public final StatisticBarLayoutBinding punchesOffside;

  @NonNull
  public final StatisticBarLayoutBinding punchesTarget;

  @NonNull
  public final TextView punchesTv;

  @NonNull
  public final StatisticBarLayoutBinding redCards;

  @NonNull
  public final StatisticBarLayoutBinding savesGoalkeeper;

  @NonNull
  public final StatisticBarLayoutBinding yellowCards;

  @NonNull
  public final StatisticBarLayoutBinding yellowCardsSecond;

  /**
   * Receives already-built nested bindings rather than raw views, so each row's children are
   * reached as fields of those bindings.
   */
  private FootballStatisticLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull StatisticBarAllGoalsLayoutBinding allGoals, @NonNull StatisticBarLayoutBinding auts,
      @NonNull TextView defTv, @NonNull TextView disciplineTv, @NonNull StatisticBarLayoutBinding fines,
      @NonNull StatisticBarLayoutBinding fols, @NonNull StatisticBarLayoutBinding punches,
      @NonNull StatisticBarLayoutBinding punchesBlock,
      @NonNull StatisticBarLayoutBinding punchesCorner,
      @NonNull StatisticBarLayoutBinding punchesGoal, @NonNull StatisticBarLayoutBinding punchesMiss,
      @NonNull StatisticBarLayoutBinding punchesOffside,
      @NonNull StatisticBarLayoutBinding punchesTarget, @NonNull TextView punchesTv,
      @NonNull StatisticBarLayoutBinding redCards,
      @NonNull StatisticBarLayoutBinding savesGoalkeeper,
      @NonNull StatisticBarLayoutBinding yellowCards,
      @NonNull StatisticBarLayoutBinding yellowCardsSecond) {
    this.rootView = rootView;
    this.allGoals = allGoals;
    this.auts = auts;
    this.defTv = defTv;
    this.disciplineTv = disciplineTv;
    this.fines = fines;
    this.fols = fols;
    this.punches = punches;
    this.punchesBlock = punchesBlock;
    this.punchesCorner = punchesCorner;
    this.punchesGoal = punchesGoal;
    this.punchesMiss = punchesMiss;
    this.punchesOffside = punchesOffside;
    this.punchesTarget = punchesTarget;
    this.punchesTv = punchesTv;
    this.redCards = redCards;
    this.savesGoalkeeper = savesGoalkeeper;
    this.yellowCards = yellowCards;
    this.yellowCardsSecond = yellowCardsSecond;
  }

  /**
   * The narrowed return type lets callers use the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static FootballStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater can still use parent to build layout
    // params while attaching is done by hand below; with a null parent no params are made.
    View root = inflater.inflate(R.layout.football_statistic_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups are confined to this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static FootballStatisticLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, for the error below.
    int id;
    missingId: {
      // The order decides which problem surfaces first, including failures inside included rows,
      // since each row's bind runs before the next id here is looked up.
      id = R.id.allGoals;
      // Looked up as a plain View because it is the top of an included layout; its concrete type
      // is not checked here.
      View allGoals = ViewBindings.findChildViewById(rootView, id);
      if (allGoals == null) {
        break missingId;
      }
      // The nested bind does its own lookups under allGoals and throws its own missing-view error
      // if that row's layout lacks a child, even when every id of this layout is present.
      StatisticBarAllGoalsLayoutBinding binding_allGoals = StatisticBarAllGoalsLayoutBinding.bind(allGoals);

      id = R.id.auts;
      View auts = ViewBindings.findChildViewById(rootView, id);
      if (auts == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_auts = StatisticBarLayoutBinding.bind(auts);

      // Headings are plain TextViews with no nested binding.
      id = R.id.defTv;
      TextView defTv = ViewBindings.findChildViewById(rootView, id);
      if (defTv == null) {
        break missingId;
      }

      id = R.id.disciplineTv;
      TextView disciplineTv = ViewBindings.findChildViewById(rootView, id);
      if (disciplineTv == null) {
        break missingId;
      }

      id = R.id.fines;
      View fines = ViewBindings.findChildViewById(rootView, id);
      if (fines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_fines = StatisticBarLayoutBinding.bind(fines);

      id = R.id.fols;
      View fols = ViewBindings.findChildViewById(rootView, id);
      if (fols == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_fols = StatisticBarLayoutBinding.bind(fols);

      id = R.id.punches;
      View punches = ViewBindings.findChildViewById(rootView, id);
      if (punches == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punches = StatisticBarLayoutBinding.bind(punches);

      id = R.id.punchesBlock;
      View punchesBlock = ViewBindings.findChildViewById(rootView, id);
      if (punchesBlock == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesBlock = StatisticBarLayoutBinding.bind(punchesBlock);

      id = R.id.punchesCorner;
      View punchesCorner = ViewBindings.findChildViewById(rootView, id);
      if (punchesCorner == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesCorner = StatisticBarLayoutBinding.bind(punchesCorner);

      id = R.id.punchesGoal;
      View punchesGoal = ViewBindings.findChildViewById(rootView, id);
      if (punchesGoal == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesGoal = StatisticBarLayoutBinding.bind(punchesGoal);

      id = R.id.punchesMiss;
      View punchesMiss = ViewBindings.findChildViewById(rootView, id);
      if (punchesMiss == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesMiss = StatisticBarLayoutBinding.bind(punchesMiss);

      id = R.id.punchesOffside;
      View punchesOffside = ViewBindings.findChildViewById(rootView, id);
      if (punchesOffside == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesOffside = StatisticBarLayoutBinding.bind(punchesOffside);

      id = R.id.punchesTarget;
      View punchesTarget = ViewBindings.findChildViewById(rootView, id);
      if (punchesTarget == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesTarget = StatisticBarLayoutBinding.bind(punchesTarget);

      id = R.id.punchesTv;
      TextView punchesTv = ViewBindings.findChildViewById(rootView, id);
      if (punchesTv == null) {
        break missingId;
      }

      id = R.id.redCards;
      View redCards = ViewBindings.findChildViewById(rootView, id);
      if (redCards == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_redCards = StatisticBarLayoutBinding.bind(redCards);

      id = R.id.savesGoalkeeper;
      View savesGoalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (savesGoalkeeper == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_savesGoalkeeper = StatisticBarLayoutBinding.bind(savesGoalkeeper);

      id = R.id.yellowCards;
      View yellowCards = ViewBindings.findChildViewById(rootView, id);
      if (yellowCards == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_yellowCards = StatisticBarLayoutBinding.bind(yellowCards);

      id = R.id.yellowCardsSecond;
      View yellowCardsSecond = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsSecond == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_yellowCardsSecond = StatisticBarLayoutBinding.bind(yellowCardsSecond);

      // The root cast happens only after all children were found, so a wrong root type surfaces
      // after any missing-id error, never before it.
      return new FootballStatisticLayoutBinding((NestedScrollView) rootView, binding_allGoals,
          binding_auts, defTv, disciplineTv, binding_fines, binding_fols, binding_punches,
          binding_punchesBlock, binding_punchesCorner, binding_punchesGoal, binding_punchesMiss,
          binding_punchesOffside, binding_punchesTarget, punchesTv, binding_redCards,
          binding_savesGoalkeeper, binding_yellowCards, binding_yellowCardsSecond);
    }
    // Reports the full resource name of the first absent id of this layout; a child missing inside
    // an included row is reported by that row's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
