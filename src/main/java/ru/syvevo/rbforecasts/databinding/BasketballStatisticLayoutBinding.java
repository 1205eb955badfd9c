/*
 * Holds typed references to the views of the basketball_statistic_layout resource, whose root is a
 * NestedScrollView. Both inflate methods inflate that resource and pass its root to bind, which
 * looks up 24 required children by id in a fixed order. Bind wraps 21 of them in nested
 * StatisticBarLayoutBinding objects, keeps three as plain TextViews, and hands everything to the
 * private constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming that id, so an instance exists only when every child was found. The object keeps no other
 * state; callers read its public final fields and getRoot.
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

/**
 * Every field is final and assigned once by the private constructor, so a binding never changes
 * which views it points to after bind returns.
 */
public final class BasketballStatisticLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each StatisticBarLayoutBinding field was built by StatisticBarLayoutBinding.bind over the
   * child found under the id of the same name; reach that child's inner views through the nested
   * binding's own fields.
   */
  @NonNull
  public final StatisticBarLayoutBinding advantage;

  @NonNull
  public final StatisticBarLayoutBinding blockShot;

  @NonNull
  public final StatisticBarLayoutBinding falls;

  @NonNull
  public final StatisticBarLayoutBinding fines;

  @NonNull
  public final StatisticBarLayoutBinding leaderTime;

  @NonNull
  public final StatisticBarLayoutBinding loses;

  /**
   * One of three children (with pointsTv and reboundingTv) held directly as a TextView rather than
   * wrapped in a nested binding.
   */
  @NonNull
  public final TextView otherTv;

  @NonNull
  public final StatisticBarLayoutBinding passing;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final StatisticBarLayoutBinding procRealizedFines;

  @NonNull
  public final StatisticBarLayoutBinding procRealizedThreePointer;

  @NonNull
  public final StatisticBarLayoutBinding procRealizedTwoPointer;

  @NonNull
  public final StatisticBarLayoutBinding punchesAll;

  @NonNull
  public final StatisticBarLayoutBinding punchesRealized;

  @NonNull
  public final StatisticBarLayoutBinding realizePunches;

  @NonNull
  public final StatisticBarLayoutBinding realizedFines;

  @NonNull
  public final StatisticBarLayoutBinding realizedThreePointer;

  @NonNull
  public final StatisticBarLayoutBinding realizedTwoPointer;

  @NonNull
  public final StatisticBarLayoutBinding reboundingAll;

  @NonNull
  public final StatisticBarLayoutBinding reboundingAttack;

  @NonNull
  public final StatisticBarLayoutBinding reboundingDef;

  @NonNull
  public final TextView reboundingTv;

  @NonNull
  public final StatisticBarLayoutBinding threePointer;

  @NonNull
  public final StatisticBarLayoutBinding twoPointer;

  /**
   * Instances come only from bind. Many parameters share the type StatisticBarLayoutBinding, so
   * swapping two arguments would still compile; keep this order matched to the call at the end of
   * bind.
   */
  private BasketballStatisticLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull StatisticBarLayoutBinding advantage, @NonNull StatisticBarLayoutBinding blockShot,
      @NonNull StatisticBarLayoutBinding falls, @NonNull StatisticBarLayoutBinding fines,
      @NonNull StatisticBarLayoutBinding leaderTime, @NonNull StatisticBarLayoutBinding loses,
      @NonNull TextView otherTv, @NonNull StatisticBarLayoutBinding passing,
      @NonNull TextView pointsTv, @NonNull StatisticBarLayoutBinding procRealizedFines,
      @NonNull StatisticBarLayoutBinding procRealizedThreePointer,
      @NonNull StatisticBarLayoutBinding procRealizedTwoPointer,
      @NonNull StatisticBarLayoutBinding punchesAll,
      @NonNull StatisticBarLayoutBinding punchesRealized,
      @NonNull StatisticBarLayoutBinding realizePunches,
      @NonNull StatisticBarLayoutBinding realizedFines,
      @NonNull StatisticBarLayoutBinding realizedThreePointer,
      @NonNull StatisticBarLayoutBinding realizedTwoPointer,
      @NonNull StatisticBarLayoutBinding reboundingAll,
      @NonNull StatisticBarLayoutBinding reboundingAttack,
      @NonNull StatisticBarLayoutBinding reboundingDef, @NonNull TextView reboundingTv,
      @NonNull StatisticBarLayoutBinding threePointer,
      @NonNull StatisticBarLayoutBinding twoPointer) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.blockShot = blockShot;
    this.falls = falls;
    this.fines = fines;
    this.leaderTime = leaderTime;
    this.loses = loses;
    this.otherTv = otherTv;
    this.passing = passing;
    this.pointsTv = pointsTv;
    this.procRealizedFines = procRealizedFines;
    this.procRealizedThreePointer = procRealizedThreePointer;
    this.procRealizedTwoPointer = procRealizedTwoPointer;
    this.punchesAll = punchesAll;
    this.punchesRealized = punchesRealized;
    this.realizePunches = realizePunches;
    this.realizedFines = realizedFines;
    this.realizedThreePointer = realizedThreePointer;
    this.realizedTwoPointer = realizedTwoPointer;
    this.reboundingAll = reboundingAll;
    this.reboundingAttack = reboundingAttack;
    this.reboundingDef = reboundingDef;
    this.reboundingTv = reboundingTv;
    this.threePointer = threePointer;
    this.twoPointer = twoPointer;
  }

  /**
   * Returns the same reference bind received, cast to NestedScrollView, not a copy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static BasketballStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to inflate is always false, so parent only supplies layout params here.
   * Attaching is done separately with addView because, with attachToRoot true, inflate would
   * return parent rather than the layout's own root, and bind needs that root.
   */
  @NonNull
  public static BasketballStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basketball_statistic_layout, parent, false);
    // A true attachToParent with a null parent fails at parent.addView with a
    // NullPointerException, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. Only after all 24 lookups succeed is rootView cast to
   * NestedScrollView; any other root type then throws ClassCastException.
   */
  @NonNull
  public static BasketballStatisticLayoutBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so when a lookup fails and control leaves the block, id
    // still holds the first missing child's id for the error message.
    int id;
    // The labeled block gives every missing view one exit: each break skips the return and lands
    // on the throw after the block, while the success path returns from inside it.
    missingId: {
      id = R.id.advantage;
      View advantage = ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }
      // The child is wrapped at once, before the next lookup, so an exception from the nested bind
      // propagates before any later id is checked.
      StatisticBarLayoutBinding binding_advantage = StatisticBarLayoutBinding.bind(advantage);

      id = R.id.blockShot;
      View blockShot = ViewBindings.findChildViewById(rootView, id);
      if (blockShot == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_blockShot = StatisticBarLayoutBinding.bind(blockShot);

      id = R.id.falls;
      View falls = ViewBindings.findChildViewById(rootView, id);
      if (falls == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_falls = StatisticBarLayoutBinding.bind(falls);

      id = R.id.fines;
      View fines = ViewBindings.findChildViewById(rootView, id);
      if (fines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_fines = StatisticBarLayoutBinding.bind(fines);

      id = R.id.leaderTime;
      View leaderTime = ViewBindings.findChildViewById(rootView, id);
      if (leaderTime == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_leaderTime = StatisticBarLayoutBinding.bind(leaderTime);

      id = R.id.loses;
      View loses = ViewBindings.findChildViewById(rootView, id);
      if (loses == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_loses = StatisticBarLayoutBinding.bind(loses);

      id = R.id.otherTv;
      // The declared type drives a cast of findChildViewById's generic result. A view with this id
      // that is not a TextView throws ClassCastException here instead of taking the missing-id
      // path.
      TextView otherTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.passing;
      View passing = ViewBindings.findChildViewById(rootView, id);
      if (passing == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_passing = StatisticBarLayoutBinding.bind(passing);

      id = R.id.pointsTv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.procRealizedFines;
      View procRealizedFines = ViewBindings.findChildViewById(rootView, id);
      if (procRealizedFines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_procRealizedFines = StatisticBarLayoutBinding.bind(procRealizedFines);

      id = R.id.procRealizedThreePointer;
      View procRealizedThreePointer = ViewBindings.findChildViewById(rootView, id);
      if (procRealizedThreePointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_procRealizedThreePointer = StatisticBarLayoutBinding.bind(procRealizedThreePointer);

      id = R.id.procRealizedTwoPointer;
      View procRealizedTwoPointer = ViewBindings.findChildViewById(rootView, id);
      if (procRealizedTwoPointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_procRealizedTwoPointer = StatisticBarLayoutBinding.bind(procRealizedTwoPointer);

      id = R.id.punchesAll;
      View punchesAll = ViewBindings.findChildViewById(rootView, id);
      if (punchesAll == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesAll = StatisticBarLayoutBinding.bind(punchesAll);

      id = R.id.punchesRealized;
      View punchesRealized = ViewBindings.findChildViewById(rootView, id);
      if (punchesRealized == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesRealized = StatisticBarLayoutBinding.bind(punchesRealized);

      id = R.id.realizePunches;
      View realizePunches = ViewBindings.findChildViewById(rootView, id);
      if (realizePunches == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_realizePunches = StatisticBarLayoutBinding.bind(realizePunches);

      id = R.id.realizedFines;
      View realizedFines = ViewBindings.findChildViewById(rootView, id);
      if (realizedFines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_realizedFines = StatisticBarLayoutBinding.bind(realizedFines);

      id = R.id.realizedThreePointer;
      View realizedThreePointer = ViewBindings.findChildViewById(rootView, id);
      if (realizedThreePointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_realizedThreePointer = StatisticBarLayoutBinding.bind(realizedThreePointer);

      id = R.id.realizedTwoPointer;
      View realizedTwoPointer = ViewBindings.findChildViewById(rootView, id);
      if (realizedTwoPointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_realizedTwoPointer = StatisticBarLayoutBinding.bind(realizedTwoPointer);

      id = R.id.reboundingAll;
      View reboundingAll = ViewBindings.findChildViewById(rootView, id);
      if (reboundingAll == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_reboundingAll = StatisticBarLayoutBinding.bind(reboundingAll);

      id = R.id.reboundingAttack;
      View reboundingAttack = ViewBindings.findChildViewById(rootView, id);
      if (reboundingAttack == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_reboundingAttack = StatisticBarLayoutBinding.bind(reboundingAttack);

      id = R.id.reboundingDef;
      View reboundingDef = ViewBindings.findChildViewById(rootView, id);
      if (reboundingDef == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_reboundingDef = StatisticBarLayoutBinding.bind(reboundingDef);

      id = R.id.reboundingTv;
      TextView reboundingTv = ViewBindings.findChildViewById(rootView, id);
      if (reboundingTv == null) {
        break missingId;
      }

      id = R.id.threePointer;
      View threePointer = ViewBindings.findChildViewById(rootView, id);
      if (threePointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_threePointer = StatisticBarLayoutBinding.bind(threePointer);

      id = R.id.twoPointer;
      View twoPointer = ViewBindings.findChildViewById(rootView, id);
      if (twoPointer == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_twoPointer = StatisticBarLayoutBinding.bind(twoPointer);

      // All lookups have succeeded by this point, so every argument is non-null as the
      // constructor's annotations require. The argument order must follow the constructor's
      // parameter order.
      return new BasketballStatisticLayoutBinding((NestedScrollView) rootView, binding_advantage,
          binding_blockShot, binding_falls, binding_fines, binding_leaderTime, binding_loses,
          otherTv, binding_passing, pointsTv, binding_procRealizedFines,
          binding_procRealizedThreePointer, binding_procRealizedTwoPointer, binding_punchesAll,
          binding_punchesRealized, binding_realizePunches, binding_realizedFines,
          binding_realizedThreePointer, binding_realizedTwoPointer, binding_reboundingAll,
          binding_reboundingAttack, binding_reboundingDef, reboundingTv, binding_threePointer,
          binding_twoPointer);
    }
    // Reached only through a break. For example, if advantage through loses are found but otherTv
    // is not, the break leaves id equal to R.id.otherTv, and only that name is reported even if
    // later ids are also missing. getResourceName turns the int into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a missing view makes the inflate or bind call itself fail without
    // any throws clause for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
