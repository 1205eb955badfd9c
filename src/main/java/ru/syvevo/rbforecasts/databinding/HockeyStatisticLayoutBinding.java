/*
 * Wraps the hockey_statistic_layout layout, a NestedScrollView holding twelve included statistic
 * bars. Each bar is exposed as its own StatisticBarLayoutBinding rather than as a raw view.
 * inflate creates the layout unattached, adds it to a parent only on request, and passes the new
 * root to bind. bind finds each bar's container under the root and wraps it at once with
 * StatisticBarLayoutBinding.bind. It throws with the resource name of the first container it
 * cannot find. The root must be a NestedScrollView, because bind casts it to one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class HockeyStatisticLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each bar field is a nested binding, so widgets inside a bar are reached through that binding's
   * own members, not through this class.
   */
  @NonNull
  public final StatisticBarLayoutBinding delete;

  @NonNull
  public final StatisticBarLayoutBinding fines;

  @NonNull
  public final StatisticBarLayoutBinding maxGoal;

  @NonNull
  public final StatisticBarLayoutBinding maxGoalProc;

  @NonNull
  public final StatisticBarLayoutBinding minGoal;

  @NonNull
  public final StatisticBarLayoutBinding punchesBlock;

  @NonNull
  public final StatisticBarLayoutBinding punchesDef;

  @NonNull
  public final StatisticBarLayoutBinding punchesDefProc;

  @NonNull
  public final StatisticBarLayoutBinding punchesProc;

  @NonNull
  public final StatisticBarLayoutBinding punchesTarget;

  @NonNull
  public final StatisticBarLayoutBinding strongPunch;

  @NonNull
  public final StatisticBarLayoutBinding winsPunch;

  /**
   * The constructor is private, so instances come only from bind, once all twelve nested bindings
   * exist.
   */
  private HockeyStatisticLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull StatisticBarLayoutBinding delete, @NonNull StatisticBarLayoutBinding fines,
      @NonNull StatisticBarLayoutBinding maxGoal, @NonNull StatisticBarLayoutBinding maxGoalProc,
      @NonNull StatisticBarLayoutBinding minGoal, @NonNull StatisticBarLayoutBinding punchesBlock,
      @NonNull StatisticBarLayoutBinding punchesDef,
      @NonNull StatisticBarLayoutBinding punchesDefProc,
      @NonNull StatisticBarLayoutBinding punchesProc,
      @NonNull StatisticBarLayoutBinding punchesTarget,
      @NonNull StatisticBarLayoutBinding strongPunch,
      @NonNull StatisticBarLayoutBinding winsPunch) {
    this.rootView = rootView;
    this.delete = delete;
    this.fines = fines;
    this.maxGoal = maxGoal;
    this.maxGoalProc = maxGoalProc;
    this.minGoal = minGoal;
    this.punchesBlock = punchesBlock;
    this.punchesDef = punchesDef;
    this.punchesDefProc = punchesDefProc;
    this.punchesProc = punchesProc;
    this.punchesTarget = punchesTarget;
    this.strongPunch = strongPunch;
    this.winsPunch = winsPunch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to NestedScrollView, which is valid because bind only constructs
    // a binding after casting its root to that class.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and leaves the view unattached, so the root gets
   * no layout parameters from a parent.
   */
  @NonNull
  public static HockeyStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true requires a non-null parent, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static HockeyStatisticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the parent's type
    // without adding the view. Attachment is done separately below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.hockey_statistic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HockeyStatisticLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so after a break it holds the ID of the container that
    // could not be found.
    missingId: {
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found. By the time a later ID turns
      // out to be missing, the earlier bars have already been wrapped.
      StatisticBarLayoutBinding binding_delete = StatisticBarLayoutBinding.bind(delete);

      id = R.id.fines;
      View fines = ViewBindings.findChildViewById(rootView, id);
      if (fines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_fines = StatisticBarLayoutBinding.bind(fines);

      id = R.id.maxGoal;
      View maxGoal = ViewBindings.findChildViewById(rootView, id);
      if (maxGoal == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_maxGoal = StatisticBarLayoutBinding.bind(maxGoal);

      id = R.id.maxGoalProc;
      View maxGoalProc = ViewBindings.findChildViewById(rootView, id);
      if (maxGoalProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_maxGoalProc = StatisticBarLayoutBinding.bind(maxGoalProc);

      id = R.id.minGoal;
      View minGoal = ViewBindings.findChildViewById(rootView, id);
      if (minGoal == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_minGoal = StatisticBarLayoutBinding.bind(minGoal);

      id = R.id.punchesBlock;
      View punchesBlock = ViewBindings.findChildViewById(rootView, id);
      if (punchesBlock == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesBlock = StatisticBarLayoutBinding.bind(punchesBlock);

      id = R.id.punchesDef;
      View punchesDef = ViewBindings.findChildViewById(rootView, id);
      if (punchesDef == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesDef = StatisticBarLayoutBinding.bind(punchesDef);

      id = R.id.punchesDefProc;
      View punchesDefProc = ViewBindings.findChildViewById(rootView, id);
      if (punchesDefProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesDefProc = StatisticBarLayoutBinding.bind(punchesDefProc);

      id = R.id.punchesProc;
      View punchesProc = ViewBindings.findChildViewById(rootView, id);
      if (punchesProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesProc = StatisticBarLayoutBinding.bind(punchesProc);

      id = R.id.punchesTarget;
      View punchesTarget = ViewBindings.findChildViewById(rootView, id);
      if (punchesTarget == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_punchesTarget = StatisticBarLayoutBinding.bind(punchesTarget);

      id = R.id.strongPunch;
      View strongPunch = ViewBindings.findChildViewById(rootView, id);
      if (strongPunch == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_strongPunch = StatisticBarLayoutBinding.bind(strongPunch);

      id = R.id.winsPunch;
      View winsPunch = ViewBindings.findChildViewById(rootView, id);
      if (winsPunch == null) {
        break missingId;
      }
      StatisticBarLayoutBinding binding_winsPunch = StatisticBarLayoutBinding.bind(winsPunch);

      // This cast is the only check on the root's class. A root of any other type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new HockeyStatisticLayoutBinding((NestedScrollView) rootView, binding_delete,
          binding_fines, binding_maxGoal, binding_maxGoalProc, binding_minGoal, binding_punchesBlock,
          binding_punchesDef, binding_punchesDefProc, binding_punchesProc, binding_punchesTarget,
          binding_strongPunch, binding_winsPunch);
    }
    // For example, if only punchesTarget is absent, the nine bars before it in this order have
    // been wrapped. id still equals R.id.punchesTarget, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
