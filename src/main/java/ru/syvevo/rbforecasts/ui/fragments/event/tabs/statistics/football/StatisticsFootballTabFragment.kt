/*
 * Renders football match statistics for one event as paired home and away bars, switchable between
 * the full match and each half. The event comes from the activity-scoped SharedViewModel and is
 * passed to this fragment's view model to load stats and open live updates. The statsFootball flow
 * drives setupView, which picks a period from the selected segment tab and hands off to
 * setupViewByPeriod. That method resets every section, then fills each one whose home plus away
 * sum is above zero through setColorProgress. Updates are opened in onResume and closed in onPause
 * with the same event ids, while a pull-to-refresh layout and a shimmer placeholder follow the
 * fakeUpdatingProcess flow and a fragment result from the parent.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.football

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.load

import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.stats.UIStatsFootball
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFootballStatisticsTabBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

/**
 * Overrides the base class hooks initView, collectFlows and initListeners. uiEventModel is read in
 * onResume and onPause, so initView must have assigned it by then.
 */
class StatisticsFootballTabFragment :
    FragmentBaseMVVM<StatisticsTabFootballViewModel, FragmentFootballStatisticsTabBinding>() {

    /**
     * Activity-scoped, so this instance is shared by every fragment in the same activity that
     * requests SharedViewModel through activityViewModel.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Last value received under enableStatisticsRefreshingKey, where null means none has arrived
     * yet. It lives on the fragment rather than the view, so initListeners can reapply it after
     * the view is rebuilt.
     */
    private var refreshingEnabled: Boolean? = null
    /**
     * Fragment-scoped source of the statsFootball and fakeUpdatingProcess flows, and target of the
     * getStats, update, close and fakeUpdating calls.
     */
    override val viewModel: StatisticsTabFootballViewModel by viewModel()

    /**
     * Binds to the view that is already inflated instead of inflating a new one.
     */
    override val binding: FragmentFootballStatisticsTabBinding by viewBinding(
        FragmentInflateViewBinder(FragmentFootballStatisticsTabBinding::class.java)::bind
    )

    /**
     * Event whose stats are shown, replaced whenever eventInfo emits a new event. Its id and
     * eventSportEeid key the update and close pair in onResume and onPause, so it must be assigned
     * before onResume or reading the lateinit throws.
     */
    internal lateinit var uiEventModel: UIEventModel

    /**
     * Falls back to an empty UIEventModel when the shared view model has no event yet, so
     * uiEventModel is always assigned; collectFlows later swaps in the real event. fakeUpdating is
     * called here and again on each pull to refresh, while fakeUpdatingProcess, collected in
     * collectFlows, toggles the shimmer.
     */
    override fun initView() {
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        viewModel.getStats(uiEventModel)
        viewModel.fakeUpdating()
    }

    /**
     * Picks each stat for the given period from the full-match, first-half or second-half fields
     * of stats and writes it into a fixed section. Blocked shots, saves and free kicks have only
     * full-match fields here, so for either half they are 0 and their sections stay in the reset
     * state, with both counts at "0" and empty bars.
     */
    private fun setupViewByPeriod(stats: UIStatsFootball, period: Period) {
        // Possession is shown as percent text and a single shared bar, unlike the count sections
        // below.
        val possessionHome = when (period) {
            Period.FULL -> stats.possession.home
            Period.FIRST_HALF -> stats.possessionFirst.home
            Period.SECOND_HALF -> stats.possessionSecond.home
        }
        val possessionAway = when (period) {
            Period.FULL -> stats.possession.away
            Period.FIRST_HALF -> stats.possessionFirst.away
            Period.SECOND_HALF -> stats.possessionSecond.away
        }

        val shotHome = when (period) {
            Period.FULL -> stats.shots.home
            Period.FIRST_HALF -> stats.shotsFirst.home
            Period.SECOND_HALF -> stats.shotsSecond.home
        }
        val shotAway = when (period) {
            Period.FULL -> stats.shots.away
            Period.FIRST_HALF -> stats.shotsFirst.away
            Period.SECOND_HALF -> stats.shotsSecond.away
        }

        val shotTargetHome = when (period) {
            Period.FULL -> stats.shotstarget.home
            Period.FIRST_HALF -> stats.shotstargetFirst.home
            Period.SECOND_HALF -> stats.shotstargetSecond.home
        }
        val shotTargetAway = when (period) {
            Period.FULL -> stats.shotstarget.away
            Period.FIRST_HALF -> stats.shotstargetFirst.away
            Period.SECOND_HALF -> stats.shotstargetSecond.away
        }

        // For FIRST_HALF or SECOND_HALF this is 0, which also makes the misses below equal shots
        // minus shots on target.
        val shotBlockedHome = when (period) {
            Period.FULL -> stats.blockedshots.home
            else -> 0
        }
        val shotBlockedAway = when (period) {
            Period.FULL -> stats.blockedshots.away
            else -> 0
        }

        val cornersHome = when (period) {
            Period.FULL -> stats.corners.home
            Period.FIRST_HALF -> stats.cornersFirst.home
            Period.SECOND_HALF -> stats.cornersSecond.home
        }
        val cornersAway = when (period) {
            Period.FULL -> stats.corners.away
            Period.FIRST_HALF -> stats.cornersFirst.away
            Period.SECOND_HALF -> stats.cornersSecond.away
        }

        val offsidesHome = when (period) {
            Period.FULL -> stats.offsides.home
            Period.FIRST_HALF -> stats.offsidesFirst.home
            Period.SECOND_HALF -> stats.offsidesSecond.home
        }
        val offsidesAway = when (period) {
            Period.FULL -> stats.offsides.away
            Period.FIRST_HALF -> stats.offsidesFirst.away
            Period.SECOND_HALF -> stats.offsidesSecond.away
        }

        val throwinsHome = when (period) {
            Period.FULL -> stats.throwins.home
            Period.FIRST_HALF -> stats.throwinsFirst.home
            Period.SECOND_HALF -> stats.throwinsSecond.home
        }
        val throwinsAway = when (period) {
            Period.FULL -> stats.throwins.away
            Period.FIRST_HALF -> stats.throwinsFirst.away
            Period.SECOND_HALF -> stats.throwinsSecond.away
        }

        val savesHome = when (period) {
            Period.FULL -> stats.saves.home
            else -> 0
        }
        val savesAway = when (period) {
            Period.FULL -> stats.saves.away
            else -> 0
        }

        val goalKicksHome = when (period) {
            Period.FULL -> stats.goalkicks.home
            Period.FIRST_HALF -> stats.goalkicksFirst.home
            Period.SECOND_HALF -> stats.goalkicksSecond.home
        }
        val goalKicksAway = when (period) {
            Period.FULL -> stats.goalkicks.away
            Period.FIRST_HALF -> stats.goalkicksFirst.away
            Period.SECOND_HALF -> stats.goalkicksSecond.away
        }

        val freeKicksHome = when (period) {
            Period.FULL -> stats.freekicks.home
            else -> 0
        }
        val freeKicksAway = when (period) {
            Period.FULL -> stats.freekicks.away
            else -> 0
        }

        val foulsHome = when (period) {
            Period.FULL -> stats.fouls.home
            Period.FIRST_HALF -> stats.foulsFirst.home
            Period.SECOND_HALF -> stats.foulsSecond.home
        }
        val foulsAway = when (period) {
            Period.FULL -> stats.fouls.away
            Period.FIRST_HALF -> stats.foulsFirst.away
            Period.SECOND_HALF -> stats.foulsSecond.away
        }

        val yellowCardsHome = when (period) {
            Period.FULL -> stats.yellowcards.home
            Period.FIRST_HALF -> stats.yellowcardsFirst.home
            Period.SECOND_HALF -> stats.yellowcardsSecond.home
        }
        val yellowCardsAway = when (period) {
            Period.FULL -> stats.yellowcards.away
            Period.FIRST_HALF -> stats.yellowcardsFirst.away
            Period.SECOND_HALF -> stats.yellowcardsSecond.away
        }

        val redCardsHome = when (period) {
            Period.FULL -> stats.redcards.home
            Period.FIRST_HALF -> stats.redcardsFirst.home
            Period.SECOND_HALF -> stats.redcardsSecond.home
        }
        val redCardsAway = when (period) {
            Period.FULL -> stats.redcards.away
            Period.FIRST_HALF -> stats.redcardsFirst.away
            Period.SECOND_HALF -> stats.redcardsSecond.away
        }

        // Misses are what is left after on-target and blocked shots. Example: 12 shots, 5 on
        // target and 3 blocked give 4 misses.
        val shotMissHome = shotHome - shotTargetHome - shotBlockedHome
        val shotMissAway = shotAway - shotTargetAway - shotBlockedAway
        // Adding the three parts back gives the raw shot count, so the total section shows
        // shotHome and shotAway: 4 + 5 + 3 = 12.
        var shotTotalHome = shotMissHome + shotTargetHome + shotBlockedHome
        var shotTotalAway = shotMissAway + shotTargetAway + shotBlockedAway

        // Every section is cleared first because each fill block below runs only when its home
        // plus away sum is above zero. Without the reset, a section whose sum is zero in the newly
        // selected period would keep the counts, tints and bar lengths of the period shown before.
        listOf(
            binding.punches,
            binding.punchesTarget,
            binding.punchesMiss,
            binding.punchesBlock,
            binding.punchesCorner,
            binding.punchesOffside,
            binding.auts,
            binding.savesGoalkeeper,
            binding.punchesGoal,
            binding.fines,
            binding.fols,
            binding.yellowCards,
            binding.yellowCardsSecond,
            binding.redCards
        ).forEach { stats ->
            resetSection(
                statsTitle = stats.title,
                firstProgress = stats.firstProgress,
                secondProgress = stats.secondProgress,
                firstCount = stats.firstCountTv,
                secondCount = stats.secondCountTv
            )
        }

        binding.allGoals.teamsProgress.progress = 0
        binding.allGoals.firstTeamProc.text = ""
        binding.allGoals.secondTeamProc.text = ""
        // The home possession value itself is used as the bar progress, with the away side shown
        // by the background layer.
        binding.allGoals.teamsProgress.progress = possessionHome
        binding.allGoals.firstTeamProc.text = getString(R.string.percent, possessionHome)
        binding.allGoals.secondTeamProc.text = getString(R.string.percent, possessionAway)
        binding.allGoals.firstTeamImg.load(uiEventModel.teamHome?.logo)
        binding.allGoals.secondTeamImg.load(uiEventModel.teamAway?.logo)

        // The leading side is blue and the other gray. When home leads, the progress tint is blue
        // and the background layer gray; otherwise they swap, so a 50-50 tie shows away in blue.
        // The cast needs the bar's progressDrawable to be a LayerDrawable with an
        // android.R.id.background layer, or this throws. PorterDuff SRC paints that layer entirely
        // in the filter color.
        if (possessionHome > possessionAway) {
            binding.allGoals.teamsProgress.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_500))
            (binding.allGoals.teamsProgress.progressDrawable as LayerDrawable)
                .findDrawableByLayerId(android.R.id.background)
                .colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_600
                ), PorterDuff.Mode.SRC
            )

            binding.allGoals.firstTeamProc.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.blue_500
                )
            )
            binding.allGoals.secondTeamProc.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_600
                )
            )
        } else {
            binding.allGoals.teamsProgress.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_600))
            (binding.allGoals.teamsProgress.progressDrawable as LayerDrawable)
                .findDrawableByLayerId(android.R.id.background)
                .colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.blue_500
                ), PorterDuff.Mode.SRC
            )

            binding.allGoals.firstTeamProc.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_600
                )
            )
            binding.allGoals.secondTeamProc.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.blue_500
                )
            )
        }

        // Each section follows the same pattern: set the title, and only if the two counts sum
        // above zero, color and label them and set both bars to integer percentages of the sum.
        // The guard avoids division by zero. Integer division truncates, so 3 and 4 give 300 / 7 =
        // 42 and 400 / 7 = 57, and the two bars can sum to less than 100.
        binding.punches.title.text = getString(R.string.total_shots)
        if ((shotTotalHome + shotTotalAway) > 0) {
            setColorProgress(
                binding.punches.firstProgress,
                binding.punches.secondProgress,
                shotTotalHome,
                shotTotalAway,
                binding.punches.firstCountTv,
                binding.punches.secondCountTv
            )
            binding.punches.firstProgress.progress =
                (100 * shotTotalHome / (shotTotalHome + shotTotalAway))
            binding.punches.secondProgress.progress =
                (100 * shotTotalAway / (shotTotalHome + shotTotalAway))
        }

        // Uses the raw on-target values, which also fed the miss calculation above.
        binding.punchesTarget.title.text = getString(R.string.shots_on_target)
        if ((shotTargetHome + shotTargetAway) > 0) {
            setColorProgress(
                binding.punchesTarget.firstProgress,
                binding.punchesTarget.secondProgress,
                shotTargetHome,
                shotTargetAway,
                binding.punchesTarget.firstCountTv,
                binding.punchesTarget.secondCountTv
            )
            binding.punchesTarget.firstProgress.progress =
                (100 * shotTargetHome / (shotTargetHome + shotTargetAway))
            binding.punchesTarget.secondProgress.progress =
                (100 * shotTargetAway / (shotTargetHome + shotTargetAway))
        }

        // Uses the derived misses. Example: in the first half, 10 shots with 4 on target give 6
        // misses, because blocked shots count as 0 there.
        binding.punchesMiss.title.text = getString(R.string.shots_off_target)
        if ((shotMissHome + shotMissAway) > 0) {
            setColorProgress(
                binding.punchesMiss.firstProgress,
                binding.punchesMiss.secondProgress,
                shotMissHome,
                shotMissAway,
                binding.punchesMiss.firstCountTv,
                binding.punchesMiss.secondCountTv
            )
            binding.punchesMiss.firstProgress.progress =
                (100 * shotMissHome / (shotMissHome + shotMissAway))
            binding.punchesMiss.secondProgress.progress =
                (100 * shotMissAway / (shotMissHome + shotMissAway))
        }

        // For either half both counts are 0, so this block is skipped and the section keeps the
        // reset "0" counts under its title.
        binding.punchesBlock.title.text = getString(R.string.blocked_shots)
        if ((shotBlockedHome + shotBlockedAway) > 0) {
            setColorProgress(
                binding.punchesBlock.firstProgress,
                binding.punchesBlock.secondProgress,
                shotBlockedHome,
                shotBlockedAway,
                binding.punchesBlock.firstCountTv,
                binding.punchesBlock.secondCountTv
            )
            binding.punchesBlock.firstProgress.progress =
                (100 * shotBlockedHome / (shotBlockedHome + shotBlockedAway))
            binding.punchesBlock.secondProgress.progress =
                (100 * shotBlockedAway / (shotBlockedHome + shotBlockedAway))
        }

        // The punchesCorner section shows corners; punchesOffside below shows offsides.
        binding.punchesCorner.title.text = getString(R.string.corners)
        if ((cornersHome + cornersAway) > 0) {
            setColorProgress(
                binding.punchesCorner.firstProgress,
                binding.punchesCorner.secondProgress,
                cornersHome,
                cornersAway,
                binding.punchesCorner.firstCountTv,
                binding.punchesCorner.secondCountTv
            )
            binding.punchesCorner.firstProgress.progress =
                (100 * cornersHome / (cornersHome + cornersAway))
            binding.punchesCorner.secondProgress.progress =
                (100 * cornersAway / (cornersHome + cornersAway))
        }

        binding.punchesOffside.title.text = getString(R.string.offsides)
        if ((offsidesHome + offsidesAway) > 0) {
            setColorProgress(
                binding.punchesOffside.firstProgress,
                binding.punchesOffside.secondProgress,
                offsidesHome,
                offsidesAway,
                binding.punchesOffside.firstCountTv,
                binding.punchesOffside.secondCountTv
            )
            binding.punchesOffside.firstProgress.progress =
                (100 * offsidesHome / (offsidesHome + offsidesAway))
            binding.punchesOffside.secondProgress.progress =
                (100 * offsidesAway / (offsidesHome + offsidesAway))
        }

        // The section bound as auts shows throw-ins, with per-half values.
        binding.auts.title.text = getString(R.string.outs)
        if ((throwinsHome + throwinsAway) > 0) {
            setColorProgress(
                binding.auts.firstProgress,
                binding.auts.secondProgress,
                throwinsHome,
                throwinsAway,
                binding.auts.firstCountTv,
                binding.auts.secondCountTv
            )
            binding.auts.firstProgress.progress =
                (100 * throwinsHome / (throwinsHome + throwinsAway))
            binding.auts.secondProgress.progress =
                (100 * throwinsAway / (throwinsHome + throwinsAway))
        }

        // Full match only; for either half the section shows "0" and "0".
        binding.savesGoalkeeper.title.text = getString(R.string.goalkeeper_save)
        if ((savesHome + savesAway) > 0) {
            setColorProgress(
                binding.savesGoalkeeper.firstProgress,
                binding.savesGoalkeeper.secondProgress,
                savesHome,
                savesAway,
                binding.savesGoalkeeper.firstCountTv,
                binding.savesGoalkeeper.secondCountTv
            )
            binding.savesGoalkeeper.firstProgress.progress =
                (100 * savesHome / (savesHome + savesAway))
            binding.savesGoalkeeper.secondProgress.progress =
                (100 * savesAway / (savesHome + savesAway))
        }

        // The punchesGoal section shows goal kicks, with per-half values.
        binding.punchesGoal.title.text = getString(R.string.goal_kicks)
        if ((goalKicksHome + goalKicksAway) > 0) {
            setColorProgress(
                binding.punchesGoal.firstProgress,
                binding.punchesGoal.secondProgress,
                goalKicksHome,
                goalKicksAway,
                binding.punchesGoal.firstCountTv,
                binding.punchesGoal.secondCountTv
            )
            binding.punchesGoal.firstProgress.progress =
                (100 * goalKicksHome / (goalKicksHome + goalKicksAway))
            binding.punchesGoal.secondProgress.progress =
                (100 * goalKicksAway / (goalKicksHome + goalKicksAway))
        }

        // The fines section shows free kicks, full match only like saves and blocked shots.
        binding.fines.title.text = getString(R.string.free_kicks)
        if ((freeKicksHome + freeKicksAway) > 0) {
            setColorProgress(
                binding.fines.firstProgress,
                binding.fines.secondProgress,
                freeKicksHome,
                freeKicksAway,
                binding.fines.firstCountTv,
                binding.fines.secondCountTv
            )
            binding.fines.firstProgress.progress =
                (100 * freeKicksHome / (freeKicksHome + freeKicksAway))
            binding.fines.secondProgress.progress =
                (100 * freeKicksAway / (freeKicksHome + freeKicksAway))
        }

        // The fols section shows fouls, with per-half values.
        binding.fols.title.text = getString(R.string.fouls)
        if ((foulsHome + foulsAway) > 0) {
            setColorProgress(
                binding.fols.firstProgress,
                binding.fols.secondProgress,
                foulsHome,
                foulsAway,
                binding.fols.firstCountTv,
                binding.fols.secondCountTv
            )
            binding.fols.firstProgress.progress =
                (100 * foulsHome / (foulsHome + foulsAway))
            binding.fols.secondProgress.progress =
                (100 * foulsAway / (foulsHome + foulsAway))
        }

        binding.yellowCards.title.text = getString(R.string.yellow_cards)
        if ((yellowCardsHome + yellowCardsAway) > 0) {
            setColorProgress(
                binding.yellowCards.firstProgress,
                binding.yellowCards.secondProgress,
                yellowCardsHome,
                yellowCardsAway,
                binding.yellowCards.firstCountTv,
                binding.yellowCards.secondCountTv
            )
            binding.yellowCards.firstProgress.progress =
                (100 * yellowCardsHome / (yellowCardsHome + yellowCardsAway))
            binding.yellowCards.secondProgress.progress =
                (100 * yellowCardsAway / (yellowCardsHome + yellowCardsAway))
        }
        // The second-yellow section is reset along with the others but then hidden on every render
        // of this method.
        binding.yellowCardsSecond.root.show(false)

        binding.redCards.title.text = getString(R.string.red_cards)
        if ((redCardsHome + redCardsAway) > 0) {
            setColorProgress(
                binding.redCards.firstProgress,
                binding.redCards.secondProgress,
                redCardsHome,
                redCardsAway,
                binding.redCards.firstCountTv,
                binding.redCards.secondCountTv
            )
            binding.redCards.firstProgress.progress =
                (100 * redCardsHome / (redCardsHome + redCardsAway))
            binding.redCards.secondProgress.progress =
                (100 * redCardsAway / (redCardsHome + redCardsAway))
        }
    }

    /**
     * Maps the selected segment tab to a period: 0 is the full match, 1 the first half, 2 the
     * second half. Any other position, such as -1 when no tab is selected, returns without
     * touching the views, and a null stats does nothing. It is called both from the statsFootball
     * collector and on tab selection, so changing tabs re-renders the latest stats without a new
     * request.
     */
    internal fun setupView(stats: UIStatsFootball?) {
        stats?.let {
            when (binding.segmentTabs.selectedTabPosition) {
                0 -> {
                    setupViewByPeriod(stats, Period.FULL)
                }
                1 -> {
                    setupViewByPeriod(stats, Period.FIRST_HALF)
                }
                2 -> {
                    setupViewByPeriod(stats, Period.SECOND_HALF)
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * Returns one section to an empty state: blank title, both bars at 0 with no tint, both counts
     * "0" in gray. setupViewByPeriod sets the title again afterwards whatever the counts are.
     */
    private fun resetSection(
        statsTitle: TextView,
        firstProgress: ProgressBar,
        secondProgress: ProgressBar,
        firstCount: TextView,
        secondCount: TextView
    ) {
        statsTitle.text = ""
        firstProgress.progress = 0
        secondProgress.progress = 0
        firstProgress.progressTintList = null
        secondProgress.progressTintList = null
        firstCount.text = "0"
        secondCount.text = "0"
        firstCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        secondCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
    }

    /**
     * Writes both counts and colors the larger side blue and the smaller gray, on both the bar and
     * the text; equal counts make both gray. Example: 7 and 3 give a blue home bar and count and a
     * gray away one. It does not set bar progress; callers do that right after.
     */
    private fun setColorProgress(
        firstProgressBar: ProgressBar,
        secondProgressBar: ProgressBar,
        firstCount: Int,
        secondCount: Int,
        firstCountTextView: TextView,
        secondCountTextView: TextView,
    ) {
        firstCountTextView.text = "$firstCount"
        secondCountTextView.text = "$secondCount"


        val blue = ContextCompat.getColor(requireContext(), R.color.blue_500)
        val gray = ContextCompat.getColor(requireContext(), R.color.gray_600)
        if (firstCount > secondCount) {
            firstProgressBar.progressTintList = ColorStateList.valueOf(blue)
            secondProgressBar.progressTintList = ColorStateList.valueOf(gray)
            firstCountTextView.setTextColor(blue)
            secondCountTextView.setTextColor(gray)
        } else if (firstCount < secondCount) {
            firstProgressBar.progressTintList = ColorStateList.valueOf(gray)
            secondProgressBar.progressTintList = ColorStateList.valueOf(blue)
            firstCountTextView.setTextColor(gray)
            secondCountTextView.setTextColor(blue)
        } else {
            firstProgressBar.progressTintList = ColorStateList.valueOf(gray)
            secondProgressBar.progressTintList = ColorStateList.valueOf(gray)
            firstCountTextView.setTextColor(gray)
            secondCountTextView.setTextColor(gray)
        }

    }

    /**
     * Starts three collectors tied to the view lifecycle. flowWithLifecycle collects only while
     * the view is at least STARTED and restarts collection when it returns there. The isAdded
     * checks skip launching when the fragment is not attached.
     */
    override fun collectFlows() {
        // A new event from the shared view model replaces uiEventModel, reloads stats and calls
        // update with the new ids. Emissions whose ampEvent is null are ignored, so the previous
        // event stays in place.
        with(sharedViewModel.eventInfo) {
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    this@with.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { freshEventInfo ->
                            freshEventInfo?.ampEvent?.let { freshEvent ->
                                uiEventModel = freshEvent

                                // переподключаемся к обновлениям
                                viewModel.getStats(freshEvent)
                                viewModel.update(freshEvent.id, freshEvent.eventSportEeid)
                            }
                        }
                }
            }
        }
        // Drives the placeholder: true shows the shimmer and hides the container, false does the
        // reverse, and any other value such as null leaves the views as they are.
        with(viewModel.fakeUpdatingProcess) {
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                        when (it) {
                            true -> showShimmerEffect()
                            false -> hideShimmerEffect()
                            else -> Unit
                        }
                    }
                }
            }
        }
        // Every non-null stats emission is rendered for the currently selected tab; null emissions
        // are skipped, keeping the last rendered stats on screen.
        with(viewModel.statsFootball) {
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                        it?.let {
                            setupView(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * refreshPage(null) runs first so the animation and refresh listener are installed on the new
     * view; a stored refreshingEnabled is then reapplied on top of it, enabling or disabling the
     * layout.
     */
    override fun initListeners() {
        super.initListeners()

        refreshPage(null)
        refreshingEnabled?.let { refreshPage(it) }

        // The parent sends enableStatisticsRefreshingKey to switch pull-to-refresh on or off. The
        // listener is bound to the view lifecycle, so it is removed when the view is destroyed.
        // getBoolean yields false when the key is missing, which disables refreshing.
        parentFragmentManager.setFragmentResultListener(
            "enableStatisticsRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableStatisticsRefreshing")
            refreshPage(refreshingEnabled)
        }

        // Selecting a tab re-renders from the latest cached statsFootball value; reselecting the
        // same tab or leaving one does nothing.
        binding.segmentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setupView(viewModel.statsFootball.value)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * Opens live updates for the current event; onPause closes them with the same id and
     * eventSportEeid.
     */
    override fun onResume() {
        super.onResume()
        viewModel.update(uiEventModel.id, uiEventModel.eventSportEeid)
    }

    override fun onPause() {
        super.onPause()
        viewModel.close(uiEventModel.id, uiEventModel.eventSportEeid)
    }

    /**
     * Three states: null does the full setup with the Lottie animation, infinite repeat and a
     * refresh listener; false disables the layout and stops any running refresh; true only
     * re-enables it, relying on the listener installed by an earlier null call.
     */
    private fun refreshPage(enabled: Boolean?) = when (enabled) {
        null -> {
            binding.refreshLayout.isEnabled = true
            binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            // The spinner is switched on and straight off, so loading feedback is left to the
            // shimmer driven by fakeUpdatingProcess.
            binding.refreshLayout.setOnRefreshListener {
                binding.refreshLayout.isRefreshing = true
                binding.refreshLayout.isRefreshing = false
                viewModel.fakeUpdating()
            }
        }
        false -> {
            binding.refreshLayout.isEnabled = false
            binding.refreshLayout.setRefreshing(false)
        }

        else -> {
            binding.refreshLayout.isEnabled = true
        }
    }

    /**
     * Posts a result with key refreshTabsDataKey and refreshTabsData set to true through the
     * fragment manager that setFragmentResult targets; any fragment listening for that key
     * receives it.
     */
    private fun updateTabs() {
        setFragmentResult(
            "refreshTabsDataKey",
            bundleOf(
                "refreshTabsData" to true
            )
        )
    }

    /**
     * Swaps the stats container for the animated placeholder while data loads.
     */
    internal fun showShimmerEffect() {
        binding.statisticsShimmer.startShimmer()
        binding.statisticsShimmer.show(true)
        binding.container.show(false)
    }

    /**
     * Also stops a running pull-to-refresh spinner, so it is cleared whenever loading ends.
     */
    internal fun hideShimmerEffect() {
        binding.refreshLayout.isRefreshing = false
        binding.statisticsShimmer.stopShimmer()
        binding.statisticsShimmer.show(false)
        binding.container.show(true)
    }

    companion object {
        /**
         * Takes no arguments; the event is read from the activity-scoped SharedViewModel instead.
         */
        fun newInstance(): StatisticsFootballTabFragment {
            return StatisticsFootballTabFragment()
        }
    }
}
