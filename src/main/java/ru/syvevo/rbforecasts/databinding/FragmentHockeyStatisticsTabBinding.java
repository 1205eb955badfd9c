/*
 * Wraps the views of the fragment_hockey_statistics_tab resource. Seventeen of its entries are
 * statistic-bar views, and each gets its own nested StatisticBarLayoutBinding. inflate builds the
 * view tree and passes the root to bind. bind finds each required child by id, wraps every bar
 * view with StatisticBarLayoutBinding.bind, casts the root to the pull-to-refresh type, and gives
 * all results to the private constructor. The bar fields therefore hold bindings, not views. The
 * first id that bind cannot find is reported in a NullPointerException.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentHockeyStatisticsTabBinding implements ViewBinding {
  /**
   * bind passes the same cast root here and as refreshLayout, so getRoot() and refreshLayout
   * return one instance.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This and the other StatisticBarLayoutBinding fields each wrap the included view with the
   * matching id, so that bar's contents are reached through the nested binding.
   */
  @NonNull
  public final StatisticBarLayoutBinding delete;

  @NonNull
  public final StatisticBarLayoutBinding emptyNetGoals;

  @NonNull
  public final StatisticBarLayoutBinding fines;

  @NonNull
  public final StatisticBarLayoutBinding giveaways;

  @NonNull
  public final StatisticBarLayoutBinding maxGoal;

  @NonNull
  public final StatisticBarLayoutBinding maxGoalProc;

  @NonNull
  public final StatisticBarLayoutBinding minGoal;

  @NonNull
  public final StatisticBarLayoutBinding minGoalProc;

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

  /**
   * Not looked up by id: bind takes it from the root itself by a cast.
   */
  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout segmentTabs;

  @NonNull
  public final ShimmerFrameLayout statisticsShimmer;

  @NonNull
  public final StatisticBarLayoutBinding strongPunch;

  @NonNull
  public final StatisticBarLayoutBinding takeaways;

  @NonNull
  public final StatisticBarLayoutBinding winsPunch;

  @NonNull
  public final StatisticBarLayoutBinding winsPunchProc;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private FragmentHockeyStatisticsTabBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull FrameLayout container, @NonNull StatisticBarLayoutBinding delete,
      @NonNull StatisticBarLayoutBinding emptyNetGoals, @NonNull StatisticBarLayoutBinding fines,
      @NonNull StatisticBarLayoutBinding giveaways, @NonNull StatisticBarLayoutBinding maxGoal,
      @NonNull StatisticBarLayoutBinding maxGoalProc, @NonNull StatisticBarLayoutBinding minGoal,
      @NonNull StatisticBarLayoutBinding minGoalProc,
      @NonNull StatisticBarLayoutBinding punchesBlock,
      @NonNull StatisticBarLayoutBinding punchesDef,
      @NonNull StatisticBarLayoutBinding punchesDefProc,
      @NonNull StatisticBarLayoutBinding punchesProc,
      @NonNull StatisticBarLayoutBinding punchesTarget,
      @NonNull SSPullToRefreshLayout refreshLayout, @NonNull TabLayout segmentTabs,
      @NonNull ShimmerFrameLayout statisticsShimmer,
      @NonNull StatisticBarLayoutBinding strongPunch,
      @NonNull StatisticBarLayoutBinding takeaways,
      @NonNull StatisticBarLayoutBinding winsPunch,
      @NonNull StatisticBarLayoutBinding winsPunchProc) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.emptyNetGoals = emptyNetGoals;
    this.fines = fines;
    this.giveaways = giveaways;
    this.maxGoal = maxGoal;
    this.maxGoalProc = maxGoalProc;
    this.minGoal = minGoal;
    this.minGoalProc = minGoalProc;
    this.punchesBlock = punchesBlock;
    this.punchesDef = punchesDef;
    this.punchesDefProc = punchesDefProc;
    this.punchesProc = punchesProc;
    this.punchesTarget = punchesTarget;
    this.refreshLayout = refreshLayout;
    this.segmentTabs = segmentTabs;
    this.statisticsShimmer = statisticsShimmer;
    this.strongPunch = strongPunch;
    this.takeaways = takeaways;
    this.winsPunch = winsPunch;
    this.winsPunchProc = winsPunchProc;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    // Typed as the pull-to-refresh layout, so callers need no cast to use its refresh API.
    return rootView;
  }

  @NonNull
  public static FragmentHockeyStatisticsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHockeyStatisticsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true LayoutInflater returns the parent rather than the
    // inflated root, and bind must receive the root. The parent still lets the root get layout
    // params of that parent's type.
    View root = inflater.inflate(R.layout.fragment_hockey_statistics_tab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHockeyStatisticsTabBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup breaks out, id names the view that was missing
    // and the error text is built from it.
    int id;
    // Labeled block: a missing view breaks to the error code after it. The block ends in a return,
    // so that code runs only after a break.
    missingId: {
      id = R.id.container;
      // Searches the root's descendants and yields null when no view carries this id. A view of a
      // different class fails with a ClassCastException at this assignment rather than taking the
      // missing-id path.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      // Kept as a plain View because only its presence is checked here. Typed access comes from
      // the binding built just below.
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // is not caught and leaves this method.
      StatisticBarLayoutBinding binddelete = StatisticBarLayoutBinding.bind(delete);

      id = R.id.emptyNetGoals;
      View emptyNetGoals = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetGoals == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindemptyNetGoals = StatisticBarLayoutBinding.bind(emptyNetGoals);

      id = R.id.fines;
      View fines = ViewBindings.findChildViewById(rootView, id);
      if (fines == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindfines = StatisticBarLayoutBinding.bind(fines);

      id = R.id.giveaways;
      View giveaways = ViewBindings.findChildViewById(rootView, id);
      if (giveaways == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindgiveaways = StatisticBarLayoutBinding.bind(giveaways);

      id = R.id.maxGoal;
      View maxGoal = ViewBindings.findChildViewById(rootView, id);
      if (maxGoal == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindmaxGoal = StatisticBarLayoutBinding.bind(maxGoal);

      id = R.id.maxGoalProc;
      View maxGoalProc = ViewBindings.findChildViewById(rootView, id);
      if (maxGoalProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindmaxGoalProc = StatisticBarLayoutBinding.bind(maxGoalProc);

      id = R.id.minGoal;
      View minGoal = ViewBindings.findChildViewById(rootView, id);
      if (minGoal == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindminGoal = StatisticBarLayoutBinding.bind(minGoal);

      id = R.id.minGoalProc;
      View minGoalProc = ViewBindings.findChildViewById(rootView, id);
      if (minGoalProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindminGoalProc = StatisticBarLayoutBinding.bind(minGoalProc);

      id = R.id.punchesBlock;
      View punchesBlock = ViewBindings.findChildViewById(rootView, id);
      if (punchesBlock == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindpunchesBlock = StatisticBarLayoutBinding.bind(punchesBlock);

      id = R.id.punchesDef;
      View punchesDef = ViewBindings.findChildViewById(rootView, id);
      if (punchesDef == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindpunchesDef = StatisticBarLayoutBinding.bind(punchesDef);

      id = R.id.punchesDefProc;
      View punchesDefProc = ViewBindings.findChildViewById(rootView, id);
      if (punchesDefProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindpunchesDefProc = StatisticBarLayoutBinding.bind(punchesDefProc);

      id = R.id.punchesProc;
      View punchesProc = ViewBindings.findChildViewById(rootView, id);
      if (punchesProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindpunchesProc = StatisticBarLayoutBinding.bind(punchesProc);

      id = R.id.punchesTarget;
      View punchesTarget = ViewBindings.findChildViewById(rootView, id);
      if (punchesTarget == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindpunchesTarget = StatisticBarLayoutBinding.bind(punchesTarget);

      // The root is cast here, between the bar lookups and the tab lookup. It neither changes id
      // nor breaks out of the block, so its position does not change which id is reported. A root
      // of another type throws ClassCastException instead.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.segmentTabs;
      TabLayout segmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabs == null) {
        break missingId;
      }

      // The resource id is statistics_shimmer, with an underscore, while the field is
      // statisticsShimmer. The lookup has to use the name written in the layout XML.
      id = R.id.statistics_shimmer;
      ShimmerFrameLayout statisticsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsShimmer == null) {
        break missingId;
      }

      id = R.id.strongPunch;
      View strongPunch = ViewBindings.findChildViewById(rootView, id);
      if (strongPunch == null) {
        break missingId;
      }
      // Same pattern as the earlier bars: check the included view for null, then wrap it, so every
      // nested binding is created from an existing view.
      StatisticBarLayoutBinding bindstrongPunch = StatisticBarLayoutBinding.bind(strongPunch);

      id = R.id.takeaways;
      View takeaways = ViewBindings.findChildViewById(rootView, id);
      if (takeaways == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindtakeaways = StatisticBarLayoutBinding.bind(takeaways);

      id = R.id.winsPunch;
      View winsPunch = ViewBindings.findChildViewById(rootView, id);
      if (winsPunch == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindwinsPunch = StatisticBarLayoutBinding.bind(winsPunch);

      id = R.id.winsPunchProc;
      View winsPunchProc = ViewBindings.findChildViewById(rootView, id);
      if (winsPunchProc == null) {
        break missingId;
      }
      StatisticBarLayoutBinding bindwinsPunchProc = StatisticBarLayoutBinding.bind(winsPunchProc);

      // The root is cast again for the rootView parameter. The same object is also passed as
      // refreshLayout.
      return new FragmentHockeyStatisticsTabBinding((SSPullToRefreshLayout) rootView, container,
          binddelete, bindemptyNetGoals, bindfines, bindgiveaways, bindmaxGoal, bindmaxGoalProc,
          bindminGoal, bindminGoalProc, bindpunchesBlock, bindpunchesDef, bindpunchesDefProc,
          bindpunchesProc, bindpunchesTarget, refreshLayout, segmentTabs, statisticsShimmer,
          bindstrongPunch, bindtakeaways, bindwinsPunch, bindwinsPunchProc);
    }
    // If, for example, the segmentTabs lookup failed, id still equals R.id.segmentTabs, and the
    // resulting name ends in "id/segmentTabs".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block is left at the first failed lookup
    // even when later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
