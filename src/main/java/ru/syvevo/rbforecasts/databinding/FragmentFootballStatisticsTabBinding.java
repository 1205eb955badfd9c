/*
 * Gives typed access to the views of the football statistics tab so callers can reach them without
 * repeated lookups. Callers either use an inflate method, which creates the view tree and passes
 * it to bind, or hand an already inflated root straight to bind. bind checks each required child
 * id in a fixed order and wraps several children in nested binding objects. It then passes
 * everything to the private constructor, or throws as soon as one id is absent, so no caller ever
 * gets a partly filled binding. All fields are final, so an instance stays tied to the single view
 * tree it was built from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind.
 */
public final class FragmentFootballStatisticsTabBinding implements ViewBinding {
    /**
     * The root given to bind, cast to the pull-to-refresh type; bind throws ClassCastException
     * before reaching the constructor if the root is any other view type.
     */
    @NonNull
    private final SSPullToRefreshLayout rootView;

    /**
     * This field is wrapped by StatisticBarAllGoalsLayoutBinding rather than
     * StatisticBarLayoutBinding, so its inner views are reached through that class's fields, not
     * the ones the other bars share.
     */
    @NonNull
    public final StatisticBarAllGoalsLayoutBinding allGoals;

    /**
     * Every StatisticBarLayoutBinding field wraps a different child view bound with the same
     * nested class, so they all expose the same set of inner fields.
     */
    @NonNull
    public final StatisticBarLayoutBinding auts;

    @NonNull
    public final FrameLayout container;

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

    /**
     * Same object as rootView: bind fills it by casting the root instead of searching for an id,
     * so this field and getRoot are interchangeable.
     */
    @NonNull
    public final SSPullToRefreshLayout refreshLayout;

    @NonNull
    public final StatisticBarLayoutBinding savesGoalkeeper;

    @NonNull
    public final TabLayout segmentTabs;

    @NonNull
    public final ShimmerFrameLayout statisticsShimmer;

    @NonNull
    public final StatisticBarLayoutBinding yellowCards;

    @NonNull
    public final StatisticBarLayoutBinding yellowCardsSecond;

    /**
     * Does no checks of its own; bind has already confirmed that every view exists before it calls
     * this.
     */
    private FragmentFootballStatisticsTabBinding(@NonNull SSPullToRefreshLayout rootView,
            @NonNull StatisticBarAllGoalsLayoutBinding allGoals,
            @NonNull StatisticBarLayoutBinding auts, @NonNull FrameLayout container,
            @NonNull TextView defTv, @NonNull TextView disciplineTv,
            @NonNull StatisticBarLayoutBinding fines, @NonNull StatisticBarLayoutBinding fols,
            @NonNull StatisticBarLayoutBinding punches,
            @NonNull StatisticBarLayoutBinding punchesBlock,
            @NonNull StatisticBarLayoutBinding punchesCorner,
            @NonNull StatisticBarLayoutBinding punchesGoal,
            @NonNull StatisticBarLayoutBinding punchesMiss,
            @NonNull StatisticBarLayoutBinding punchesOffside,
            @NonNull StatisticBarLayoutBinding punchesTarget, @NonNull TextView punchesTv,
            @NonNull StatisticBarLayoutBinding redCards,
            @NonNull SSPullToRefreshLayout refreshLayout,
            @NonNull StatisticBarLayoutBinding savesGoalkeeper, @NonNull TabLayout segmentTabs,
            @NonNull ShimmerFrameLayout statisticsShimmer,
            @NonNull StatisticBarLayoutBinding yellowCards,
            @NonNull StatisticBarLayoutBinding yellowCardsSecond) {
        this.rootView = rootView;
        this.allGoals = allGoals;
        this.auts = auts;
        this.container = container;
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
        this.refreshLayout = refreshLayout;
        this.savesGoalkeeper = savesGoalkeeper;
        this.segmentTabs = segmentTabs;
        this.statisticsShimmer = statisticsShimmer;
        this.yellowCards = yellowCards;
        this.yellowCardsSecond = yellowCardsSecond;
    }

    /**
     * Narrows the ViewBinding return type to SSPullToRefreshLayout, so callers get the concrete
     * root without a cast.
     */
    @Override
    @NonNull
    public SSPullToRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params from the XML get no parent to be resolved against,
     * and the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentFootballStatisticsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFootballStatisticsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params can be generated from it, but always with
        // attach set to false. Attaching is done by hand below, so the view handed to bind is the
        // inflated layout itself and not the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.fragment_football_statistics_tab, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids one after another and stops at the first one that is absent. If two views
     * are missing, only the one earlier in this sequence is reported.
     */
    @NonNull
    public static FragmentFootballStatisticsTabBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id that was not found.
        int id;
        // A break anywhere in this labeled block skips the return and falls through to the error
        // lines after the block. Reaching the end of the block means every view was found. The
        // label shares its name with the String below, which Java allows because labels have their
        // own namespace.
        missingId: {
            id = R.id.allGoals;
            View allGoals = ViewBindings.findChildViewById(rootView, id);
            if (allGoals == null) {
                break missingId;
            }
            // Each nested bind runs right after its lookup and can throw on its own if that
            // sub-layout lacks one of its required children, before any later id here is checked.
            StatisticBarAllGoalsLayoutBinding binding_allGoals = StatisticBarAllGoalsLayoutBinding.bind(allGoals);

            id = R.id.auts;
            View auts = ViewBindings.findChildViewById(rootView, id);
            if (auts == null) {
                break missingId;
            }
            StatisticBarLayoutBinding binding_auts = StatisticBarLayoutBinding.bind(auts);

            id = R.id.container;
            // findChildViewById is generic, so the result is typed by the variable it is assigned
            // to. A view with this id but another class fails here with ClassCastException rather
            // than taking the missing-id path.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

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

            // refreshLayout needs no lookup and no null check, because it is the root itself.
            SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

            id = R.id.savesGoalkeeper;
            View savesGoalkeeper = ViewBindings.findChildViewById(rootView, id);
            if (savesGoalkeeper == null) {
                break missingId;
            }
            StatisticBarLayoutBinding binding_savesGoalkeeper = StatisticBarLayoutBinding.bind(savesGoalkeeper);

            id = R.id.segmentTabs;
            TabLayout segmentTabs = ViewBindings.findChildViewById(rootView, id);
            if (segmentTabs == null) {
                break missingId;
            }

            id = R.id.statistics_shimmer;
            ShimmerFrameLayout statisticsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (statisticsShimmer == null) {
                break missingId;
            }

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

            // Arguments must follow the constructor's parameter order exactly. Many of them share
            // the StatisticBarLayoutBinding type, so a swap would still compile but wire the wrong
            // bar to a field.
            return new FragmentFootballStatisticsTabBinding((SSPullToRefreshLayout) rootView, binding_allGoals, binding_auts,
                    container, defTv, disciplineTv, binding_fines, binding_fols, binding_punches,
                    binding_punchesBlock, binding_punchesCorner, binding_punchesGoal, binding_punchesMiss, binding_punchesOffside, binding_punchesTarget,
                    punchesTv, binding_redCards, refreshLayout, binding_savesGoalkeeper, segmentTabs,
                    statisticsShimmer, binding_yellowCards, binding_yellowCardsSecond);
        }
        // Turns the numeric id into its full resource name, in package:id/entry form, so the
        // message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never need a null
        // check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
