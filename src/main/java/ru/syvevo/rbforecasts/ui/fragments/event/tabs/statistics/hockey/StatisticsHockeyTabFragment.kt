/*
 * Shows hockey match statistics as pairs of home and away progress bars with counters, for the
 * period chosen in a segment tab row. initView takes the event from the activity-scoped
 * SharedViewModel, asks the fragment's own view model for hockey stats and starts fakeUpdating.
 * collectFlows watches two flows: fakeUpdatingProcess switches between a shimmer placeholder and
 * the content, and statsHockey feeds setupView, which draws the selected period. Selecting a tab
 * redraws from the latest statsHockey value. onResume and onPause pass the event's id pair to
 * update and close, and a fragment result from the parent can turn pull-to-refresh on or off.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.hockey

import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.stats.UIStatsHockey
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentHockeyStatisticsTabBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

/**
 * binding and viewModel override members of FragmentBaseMVVM, and the base class calls the
 * initView, collectFlows and initListeners hooks overridden below.
 */
class StatisticsHockeyTabFragment : FragmentBaseMVVM<StatisticsTabHockeyViewModel, FragmentHockeyStatisticsTabBinding>() {

    /**
     * Scoped to the activity, so eventInfo holds whatever the hosting screen put there before this
     * tab reads it in initView.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    override val viewModel: StatisticsTabHockeyViewModel by viewModel()
    /**
     * Stays null until the parent sends its first enable/disable result. It is a fragment field
     * rather than a view field, so it outlives view recreation and initListeners can reapply it to
     * a new refresh layout.
     */
    private var refreshingEnabled: Boolean? = null
    /**
     * Assigned only in initView, but onResume and onPause read it; any read before initView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var uiEventModel : UIEventModel

    override val binding: FragmentHockeyStatisticsTabBinding by viewBinding(
        FragmentInflateViewBinder(FragmentHockeyStatisticsTabBinding::class.java)::bind,
    )

    companion object {

        // Takes no arguments because the event comes from sharedViewModel, not from fragment
        // arguments.
        fun newInstance() = StatisticsHockeyTabFragment()
    }

    override fun initView() {
        // If eventInfo has no value or no ampEvent, a default UIEventModel is used, so stats are
        // still requested with that model's default id fields instead of failing.
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        viewModel.getStatusHockey(uiEventModel)
        // Pull-to-refresh calls this same method, and collectFlows maps fakeUpdatingProcess onto
        // the shimmer placeholder.
        viewModel.fakeUpdating()
    }

    /**
     * A null stats object draws nothing, so the views keep whatever they last showed. Tab
     * positions 0 to 3 map to FULL, FIRST_HALF, SECOND_HALF and THIRD_HALF. Any other position,
     * such as -1 when no tab is selected, falls through the when and also draws nothing, so a new
     * tab needs a branch here.
     */
    private fun setupView(eventStatsBasketBall: UIStatsHockey?) {
        eventStatsBasketBall?.run {
            when (binding.segmentTabs.selectedTabPosition) {
                0 -> {
                    setupViewByPeriod(eventStatsBasketBall, Period.FULL)
                }

                1 -> {
                    setupViewByPeriod(eventStatsBasketBall, Period.FIRST_HALF)
                }

                2 -> {
                    setupViewByPeriod(eventStatsBasketBall, Period.SECOND_HALF)
                }

                3 -> {
                    setupViewByPeriod(eventStatsBasketBall, Period.THIRD_HALF)
                }
            }
        }
    }

    /**
     * Works in three steps. It resets every section, picks the home/away pair of each stat for the
     * requested period, then fills each section's title, counters, tint and bar progress. Each
     * section writes only to its own views, so the order in which sections are filled does not
     * matter.
     */
    private fun setupViewByPeriod(eventStatsBasketBall: UIStatsHockey, period: Period) {

        with(binding) {

            // The reset is needed because count sections with a zero total skip setColorProgress
            // and the progress assignments. Without it, counters, tints and bars from the previous
            // period or update would stay on screen. Every entry must expose the same five views
            // that resetSection takes.
            listOf(
                punchesTarget,
                punchesProc,
                punchesBlock,
                punchesDef,
                punchesDefProc,
                delete,
                fines,
                maxGoal,
                minGoal,
                maxGoalProc,
                minGoalProc,
                strongPunch,
                winsPunch,
                winsPunchProc,
                giveaways,
                takeaways,
                emptyNetGoals
            ).forEach {
                resetSection(it.title, it.firstProgress, it.secondProgress, it.firstCountTv, it.secondCountTv)
            }

            // Each of these when blocks is used as a value, so it must cover every Period case; a
            // new period needs a branch in every block. All blocks follow the same pattern: the
            // base field for FULL and the First, Second or Third suffixed field for the other
            // periods.
            val (shotsOnGoalHome, shotsOnGoalAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.shotsOnGoal.home to eventStatsBasketBall.shotsOnGoal.away
                Period.FIRST_HALF -> eventStatsBasketBall.shotsOnGoalFirst.home to eventStatsBasketBall.shotsOnGoalFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.shotsOnGoalSecond.home to eventStatsBasketBall.shotsOnGoalSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.shotsOnGoalThird.home to eventStatsBasketBall.shotsOnGoalThird.away
            }

            val (shootingPctHome, shootingPctAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.shootingPct.home to eventStatsBasketBall.shootingPct.away
                Period.FIRST_HALF -> eventStatsBasketBall.shootingPctFirst.home to eventStatsBasketBall.shootingPctFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.shootingPctSecond.home to eventStatsBasketBall.shootingPctSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.shootingPctThird.home to eventStatsBasketBall.shootingPctThird.away
            }

            val (blockedHome, blockedAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.blocked.home to eventStatsBasketBall.blocked.away
                Period.FIRST_HALF -> eventStatsBasketBall.blockedFirst.home to eventStatsBasketBall.blockedFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.blockedSecond.home to eventStatsBasketBall.blockedSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.blockedThird.home to eventStatsBasketBall.blockedThird.away
            }

            val (savesHome, savesAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.saves.home to eventStatsBasketBall.saves.away
                Period.FIRST_HALF -> eventStatsBasketBall.savesFirst.home to eventStatsBasketBall.savesFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.savesSecond.home to eventStatsBasketBall.savesSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.savesThird.home to eventStatsBasketBall.savesThird.away
            }

            val (savesPctHome, savesPctAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.savesPct.home to eventStatsBasketBall.savesPct.away
                Period.FIRST_HALF -> eventStatsBasketBall.savesPctFirst.home to eventStatsBasketBall.savesPctFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.savesPctSecond.home to eventStatsBasketBall.savesPctSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.savesPctThird.home to eventStatsBasketBall.savesPctThird.away
            }

            val (pimHome, pimAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.pim.home to eventStatsBasketBall.pim.away
                Period.FIRST_HALF -> eventStatsBasketBall.pimFirst.home to eventStatsBasketBall.pimFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.pimSecond.home to eventStatsBasketBall.pimSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.pimThird.home to eventStatsBasketBall.pimThird.away
            }

            val (penaltiesHome, penaltiesAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.penalties.home to eventStatsBasketBall.penalties.away
                Period.FIRST_HALF -> eventStatsBasketBall.penaltiesFirst.home to eventStatsBasketBall.penaltiesFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.penaltiesSecond.home to eventStatsBasketBall.penaltiesSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.penaltiesThird.home to eventStatsBasketBall.penaltiesThird.away
            }

            val (goalsInPowerplayHome, goalsInPowerplayAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.goalsInPowerplay.home to eventStatsBasketBall.goalsInPowerplay.away
                Period.FIRST_HALF -> eventStatsBasketBall.goalsInPowerplayFirst.home to eventStatsBasketBall.goalsInPowerplayFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.goalsInPowerplaySecond.home to eventStatsBasketBall.goalsInPowerplaySecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.goalsInPowerplayThird.home to eventStatsBasketBall.goalsInPowerplayThird.away
            }

            val (shorthandedGoalsHome, shorthandedGoalsAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.shorthandedGoals.home to eventStatsBasketBall.shorthandedGoals.away
                Period.FIRST_HALF -> eventStatsBasketBall.shorthandedGoalsFirst.home to eventStatsBasketBall.shorthandedGoalsFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.shorthandedGoalsSecond.home to eventStatsBasketBall.shorthandedGoalsSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.shorthandedGoalsThird.home to eventStatsBasketBall.shorthandedGoalsThird.away
            }

            val (powerplayPctHome, powerplayPctAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.powerplayPct.home to eventStatsBasketBall.powerplayPct.away
                Period.FIRST_HALF -> eventStatsBasketBall.powerplayPctFirst.home to eventStatsBasketBall.powerplayPctFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.powerplayPctSecond.home to eventStatsBasketBall.powerplayPctSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.powerplayPctThird.home to eventStatsBasketBall.powerplayPctThird.away
            }

            val (penkillingPctHome, penkillingPctAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.penkillingPct.home to eventStatsBasketBall.penkillingPct.away
                Period.FIRST_HALF -> eventStatsBasketBall.penkillingPctFirst.home to eventStatsBasketBall.penkillingPctFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.penkillingPctSecond.home to eventStatsBasketBall.penkillingPctSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.penkillingPctThird.home to eventStatsBasketBall.penkillingPctThird.away
            }

            val (hitsHome, hitsAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.hits.home to eventStatsBasketBall.hits.away
                Period.FIRST_HALF -> eventStatsBasketBall.hitsFirst.home to eventStatsBasketBall.hitsFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.hitsSecond.home to eventStatsBasketBall.hitsSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.hitsThird.home to eventStatsBasketBall.hitsThird.away
            }

            val (faceoffsWonHome, faceoffsWonAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.faceoffsWon.home to eventStatsBasketBall.faceoffsWon.away
                Period.FIRST_HALF -> eventStatsBasketBall.faceoffsWonFirst.home to eventStatsBasketBall.faceoffsWonFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.faceoffsWonSecond.home to eventStatsBasketBall.faceoffsWonSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.faceoffsWonThird.home to eventStatsBasketBall.faceoffsWonThird.away
            }

            val (faceoffsWonRateHome, faceoffsWonRateAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.faceoffsWonRate.home to eventStatsBasketBall.faceoffsWonRate.away
                Period.FIRST_HALF -> eventStatsBasketBall.faceoffsWonRateFirst.home to eventStatsBasketBall.faceoffsWonRateFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.faceoffsWonRateSecond.home to eventStatsBasketBall.faceoffsWonRateSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.faceoffsWonRateThird.home to eventStatsBasketBall.faceoffsWonRateThird.away
            }

            val (giveawaysHome, giveawaysAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.giveaways.home to eventStatsBasketBall.giveaways.away
                Period.FIRST_HALF -> eventStatsBasketBall.giveawaysFirst.home to eventStatsBasketBall.giveawaysFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.giveawaysSecond.home to eventStatsBasketBall.giveawaysSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.giveawaysThird.home to eventStatsBasketBall.giveawaysThird.away
            }

            val (takeawaysHome, takeawaysAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.takeaways.home to eventStatsBasketBall.takeaways.away
                Period.FIRST_HALF -> eventStatsBasketBall.takeawaysFirst.home to eventStatsBasketBall.takeawaysFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.takeawaysSecond.home to eventStatsBasketBall.takeawaysSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.takeawaysThird.home to eventStatsBasketBall.takeawaysThird.away
            }

            val (emptyNetGoalsHome, emptyNetGoalsAway) = when (period) {
                Period.FULL -> eventStatsBasketBall.emptyNetGoals.home to eventStatsBasketBall.emptyNetGoals.away
                Period.FIRST_HALF -> eventStatsBasketBall.emptyNetGoalsFirst.home to eventStatsBasketBall.emptyNetGoalsFirst.away
                Period.SECOND_HALF -> eventStatsBasketBall.emptyNetGoalsSecond.home to eventStatsBasketBall.emptyNetGoalsSecond.away
                Period.THIRD_HALF -> eventStatsBasketBall.emptyNetGoalsThird.home to eventStatsBasketBall.emptyNetGoalsThird.away
            }

            // Бросков по воротам
            with(punchesTarget) {
                title.text = getString(R.string.throws_on_target)
                // The sum is the bar scale. Guarding on a positive total avoids dividing by zero.
                // With a zero total the section keeps its reset look: "0" counters, grey text and
                // empty, untinted bars. Integer division truncates: home 7, away 3 gives 70 and
                // 30, but home 1, away 2 gives 33 and 66, so the two bars can add up to less than
                // 100.
                val forecastResult = shotsOnGoalHome + shotsOnGoalAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        shotsOnGoalHome,
                        shotsOnGoalAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = (((shotsOnGoalHome * 100) / forecastResult))
                    secondProgress.progress = (((shotsOnGoalAway * 100) / forecastResult))
                }
            }

            // Реализация бросков
            with(punchesProc) {
                title.text = getString(R.string.implementation_of_throws_str)
                // Percentage sections have no total guard. Both values are shown through
                // R.string.percent and colored even when both are zero, in which case the tie
                // branch makes both grey.
                setColorProgress(
                    firstProgress,
                    secondProgress,
                    shootingPctHome,
                    shootingPctAway,
                    firstCountTv,
                    secondCountTv,
                    true
                )
                // The raw percentage goes into progress unchanged, so it is read against the bar's
                // maximum rather than against the other team's value.
                firstProgress.progress = shootingPctHome
                secondProgress.progress = shootingPctAway
            }

            // Блок шотов
            with(punchesBlock) {
                title.text = getString(R.string.block_shots_str)
                // Same share-of-total scheme as shots on goal: for example, blocked 4 and 12 gives
                // a total of 16, so the bars are 25 and 75.
                val forecastResult = blockedHome + blockedAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        blockedHome,
                        blockedAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((blockedHome * 100) / forecastResult)
                    secondProgress.progress = ((blockedAway * 100) / forecastResult)
                }
            }

            // Отражено бросков
            with(punchesDef) {
                title.text = getString(R.string.reflected_throws)
                // Saves use the same share scheme. The separate save-percentage section below
                // shows the stat's own percentage instead.
                val forecastResult = savesHome + savesAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        savesHome,
                        savesAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((savesHome * 100) / forecastResult)
                    secondProgress.progress = ((savesAway * 100) / forecastResult)
                }
            }

            // Отражено бросков %
            with(punchesDefProc) {
                title.text = getString(R.string.reflected_throws_perc)
                // Shown as a percentage, and each bar takes the team's own savesPct value
                // directly, so the two bars are independent and need not add up to 100.
                setColorProgress(
                    firstProgress,
                    secondProgress,
                    savesPctHome,
                    savesPctAway,
                    firstCountTv,
                    secondCountTv,
                    true
                )
                firstProgress.progress = (savesPctHome)
                secondProgress.progress = (savesPctAway)
            }

            // Больше
            with(maxGoal) {
                title.text = getString(R.string.most_pucks)
                // Power-play goals are split by share of their sum. Zero on both sides, a common
                // case, leaves the section in its reset state with only the title set.
                val forecastResult = goalsInPowerplayHome + goalsInPowerplayAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        goalsInPowerplayHome,
                        goalsInPowerplayAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((goalsInPowerplayHome * 100) / forecastResult)
                    secondProgress.progress = ((goalsInPowerplayAway * 100) / forecastResult)
                }
            }

            // Меньше
            with(minGoal) {
                title.text = getString(R.string.outnumbered_pucks)
                // Shorthanded goals follow the same share scheme and zero guard as power-play
                // goals.
                val forecastResult = shorthandedGoalsHome + shorthandedGoalsAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        shorthandedGoalsHome,
                        shorthandedGoalsAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((shorthandedGoalsHome * 100) / forecastResult)
                    secondProgress.progress = ((shorthandedGoalsAway * 100) / forecastResult)
                }
            }

            // Реализация больше
            with(maxGoalProc) {
                title.text = getString(R.string.implementation_of_most)
                // The power-play and penalty-kill percentage sections set their bars straight from
                // the stat values, like the other percentage sections.
                setColorProgress(
                    firstProgress,
                    secondProgress,
                    powerplayPctHome,
                    powerplayPctAway,
                    firstCountTv,
                    secondCountTv,
                    true
                )
                firstProgress.progress = (powerplayPctHome)
                secondProgress.progress = (powerplayPctAway)
            }

            // Реализация меньше
            with(minGoalProc) {
                title.text = getString(R.string.implementation_of_outnumbered)
                setColorProgress(
                    firstProgress,
                    secondProgress,
                    penkillingPctHome,
                    penkillingPctAway,
                    firstCountTv,
                    secondCountTv,
                    true
                )
                firstProgress.progress = penkillingPctHome
                secondProgress.progress = penkillingPctAway
            }

            // Силовые приемы
            with(strongPunch) {
                title.text = getString(R.string.power_techniques)
                // Hits use the share-of-total scheme: for example, 20 and 10 gives a total of 30,
                // so the bars are 66 and 33 after truncation.
                val forecastResult = hitsHome + hitsAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        hitsHome,
                        hitsAway, firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((hitsHome * 100) / forecastResult)
                    secondProgress.progress = ((hitsAway * 100) / forecastResult)
                }
            }

            // Выигр. вбрасываний
            with(winsPunch) {
                title.text = getString(R.string.win_face_offs)
                // Won faceoffs are counts, so they use the share scheme; the rate section that
                // follows is the only percentage section that divides by a total.
                val forecastResult = faceoffsWonHome + faceoffsWonAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        faceoffsWonHome,
                        faceoffsWonAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((faceoffsWonHome * 100) / forecastResult)
                    secondProgress.progress = ((faceoffsWonAway * 100) / forecastResult)
                }
            }

            // Выигр. вбрасываний %
            with(winsPunchProc) {
                title.text = getString(R.string.win_face_offs_percent)
                // Unlike the other percentage sections, the rate values are rescaled against their
                // sum before use. Rates 60 and 40 give bars of 60 and 40, but 50 and 25 give 66
                // and 33. A zero sum skips the section, so it shows the reset "0" text without a
                // percent sign.
                val forecastResult = faceoffsWonRateHome + faceoffsWonRateAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        faceoffsWonRateHome,
                        faceoffsWonRateAway,
                        firstCountTv,
                        secondCountTv,
                        true
                    )
                    firstProgress.progress = ((faceoffsWonRateHome * 100) / forecastResult)
                    secondProgress.progress = ((faceoffsWonRateAway * 100) / forecastResult)
                }
            }

            // Потер шайб
            with(giveaways) {
                title.text = getString(R.string.boll_losses)
                // Colors still come from setColorProgress, which turns the larger raw count blue
                // whatever the stat measures, so the side with more giveaways is highlighted too.
                val forecastResult = giveawaysHome + giveawaysAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        giveawaysHome,
                        giveawaysAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((giveawaysHome * 100) / forecastResult)
                    secondProgress.progress = ((giveawaysAway * 100) / forecastResult)
                }
            }

            // Отбор. шайб
            with(takeaways) {
                title.text = getString(R.string.takeaways)
                // Takeaways follow the same guarded share scheme as giveaways.
                val forecastResult = takeawaysHome + takeawaysAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        takeawaysHome,
                        takeawaysAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((takeawaysHome * 100) / forecastResult)
                    secondProgress.progress = ((takeawaysAway * 100) / forecastResult)
                }
            }

            // Заброшено в пуст. ворота
            with(emptyNetGoals) {
                title.text = getString(R.string.empty_net_goals)
                // Empty-net goals are often zero on both sides, which leaves this section in its
                // reset state.
                val forecastResult = emptyNetGoalsHome + emptyNetGoalsAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        emptyNetGoalsHome,
                        emptyNetGoalsAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((emptyNetGoalsHome * 100) / forecastResult)
                    secondProgress.progress = ((emptyNetGoalsAway * 100) / forecastResult)
                }
            }

            // Удаление
            with(delete) {
                title.text = getString(R.string.removal)
                val forecastResult = penaltiesHome + penaltiesAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        penaltiesHome,
                        penaltiesAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((penaltiesHome * 100) / forecastResult)
                    secondProgress.progress = ((penaltiesAway * 100) / forecastResult)
                }
            }

            // Штрафное время
            with(fines) {
                title.text = getString(R.string.time_free_kicks)
                // Penalty minutes are shared out of their sum like the other counts, for example 8
                // and 4 becomes 66 and 33.
                val forecastResult = pimHome + pimAway
                if (forecastResult > 0) {
                    setColorProgress(
                        firstProgress,
                        secondProgress,
                        pimHome,
                        pimAway,
                        firstCountTv,
                        secondCountTv
                    )
                    firstProgress.progress = ((pimHome * 100) / forecastResult)
                    secondProgress.progress = ((pimAway * 100) / forecastResult)
                }
            }
        }
    }

    /**
     * Returns a section to a neutral state: no title, empty bars, a null tint list so the bar
     * falls back to its drawable's own tint, "0" counters and grey text. The same gray_600 color
     * serves as the losing and tie color in setColorProgress, so a reset counter looks like a tied
     * one.
     */
    private fun resetSection(
        title: TextView,
        firstProgress: ProgressBar,
        secondProgress: ProgressBar,
        firstCountTv: TextView,
        secondCountTv: TextView
    ) {
        title.text = ""
        firstProgress.progress = 0
        secondProgress.progress = 0
        firstProgress.progressTintList = null
        secondProgress.progressTintList = null
        firstCountTv.text = "0"
        secondCountTv.text = "0"
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.gray_600)
        firstCountTv.setTextColor(defaultColor)
        secondCountTv.setTextColor(defaultColor)
    }

    /**
     * Обновляем интерфейс
     */
    private fun setColorProgress(
        firstProgress: ProgressBar,
        secondProgress: ProgressBar,
        firstCount: Int,
        secondCount: Int,
        firstTv: TextView,
        secondTv: TextView,
        showProc: Boolean = false
    ) {
        // With showProc the counters go through the R.string.percent format with an Int argument;
        // otherwise they show the plain number.
        if (showProc) {
            firstTv.text = getString(R.string.percent, firstCount)
            secondTv.text = getString(R.string.percent, secondCount)
        } else {
            firstTv.text = firstCount.toString()
            secondTv.text = secondCount.toString()
        }
        // Both colors are looked up on each call with requireContext, so this must run only while
        // the fragment is attached.
        val colorBlue = ContextCompat.getColor(requireContext(), R.color.blue_500)
        val colorBlack = ContextCompat.getColor(requireContext(), R.color.gray_600)
        // Compares the raw values given. The strictly larger side gets blue on both its bar and
        // its counter and the other side gets grey; equal values, including 0 and 0, make both
        // grey. For example, 5 against 3 makes the home side blue.
        when {
            firstCount > secondCount -> {
                firstProgress.progressTintList = ColorStateList.valueOf(colorBlue)
                secondProgress.progressTintList = ColorStateList.valueOf(colorBlack)
                firstTv.setTextColor(colorBlue)
                secondTv.setTextColor(colorBlack)
            }

            firstCount < secondCount -> {
                firstProgress.progressTintList = ColorStateList.valueOf(colorBlack)
                secondProgress.progressTintList = ColorStateList.valueOf(colorBlue)
                firstTv.setTextColor(colorBlack)
                secondTv.setTextColor(colorBlue)
            }

            else -> {
                firstProgress.progressTintList = ColorStateList.valueOf(colorBlack)
                secondProgress.progressTintList = ColorStateList.valueOf(colorBlack)
                firstTv.setTextColor(colorBlack)
                secondTv.setTextColor(colorBlack)
            }
        }
    }

    /**
     * Each flow is collected in the view lifecycle scope through flowWithLifecycle, which collects
     * only while the view lifecycle is at least STARTED and restarts after it returns there. The
     * isAdded checks skip launching when the fragment is not attached. Null emissions are ignored
     * on both flows.
     */
    override fun collectFlows() {
        val fakeUpdatingProcess = viewModel.fakeUpdatingProcess
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                fakeUpdatingProcess.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // True shows the shimmer and hides the content; false does the opposite and
                    // also clears the pull-to-refresh indicator.
                    it?.let { isUpdating ->
                        if (isUpdating == true) showShimmerEffect()
                        else hideShimmerEffect()
                    }
                }
            }
        }

        val statsHockey = viewModel.statsHockey
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                statsHockey.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Each new stats value is drawn for whichever period tab is selected at that
                    // moment.
                    it?.let { UIStatsBasketBall ->
                        setupView(UIStatsBasketBall)
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached anew each time the view is created, because the refresh layout and
     * tab row belong to the current binding.
     */
    override fun initListeners() {
        super.initListeners()

        // The full pull-to-refresh setup runs on every new view. If a result has already set
        // refreshingEnabled, that value is then applied to isEnabled.
        refreshPage(null)
        refreshingEnabled?.let { refreshPage(it) }
        // The listener is on the parent fragment manager and bound to viewLifecycleOwner, so it is
        // removed when the view is destroyed. A bundle without the boolean key reads as false
        // through getBoolean, which disables refreshing. The stored value lets a recreated view
        // reapply it.
        parentFragmentManager.setFragmentResultListener(
            "enableStatisticsRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableStatisticsRefreshing")
            refreshPage(refreshingEnabled)
        }

        // Redraws from the flow's current value instead of waiting for a new emission, so
        // switching periods shows the data at once. Reselecting the same tab does nothing.
        binding.segmentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setupView(viewModel.statsHockey.value)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Paired with close in onPause using the same id and eventSportEeid, so each resume is matched
     * by a pause with the same arguments.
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
     * Null runs the full setup: enable refreshing, set the Lottie animation with infinite repeat
     * and install the refresh listener. False disables refreshing and stops any running animation.
     * True only re-enables refreshing and relies on the listener installed by an earlier null
     * call, which initListeners makes first.
     */
    private fun refreshPage(enabled: Boolean?) {

        if (enabled == null) {
            binding.refreshLayout.apply {
                isEnabled = true
                setLottieAnimation(getString(R.string.refresh_logo_json))
                setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                setOnRefreshListener {
                    binding.refreshLayout.apply {
                        // The pull indicator is switched on and immediately off, so the gesture
                        // does not leave it spinning; hideShimmerEffect clears it again after the
                        // update.
                        isRefreshing = true
                        isRefreshing = false
                    }
                    viewModel.fakeUpdating()
                }
            }
        } else {
            if (!enabled) {
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.isRefreshing = false
            } else {
                binding.refreshLayout.isEnabled = true
            }
        }
    }

    /**
     * Publishes "refreshTabsData" = true under "refreshTabsDataKey" to whichever listener the
     * parent fragment manager has registered for that key.
     */
    private fun updateTabs() {
        setFragmentResult(
            "refreshTabsDataKey",
            bundleOf("refreshTabsData" to true)
        )
    }

    /**
     * Starts the shimmer before showing it and hides the statistics container, so only the
     * placeholder is visible while updating.
     */
    private fun showShimmerEffect() {
        with(binding) {
            statisticsShimmer.startShimmer()
            statisticsShimmer.show(true)
            container.show(false)
        }
    }

    /**
     * Also clears isRefreshing, so the end of an update ends any pull-to-refresh animation that
     * was left running.
     */
    private fun hideShimmerEffect() {
        with(binding) {
            refreshLayout.isRefreshing = false
            statisticsShimmer.stopShimmer()
            statisticsShimmer.show(false)
            container.show(true)
        }
    }
}
