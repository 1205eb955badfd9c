/*
 * Shows side-by-side statistics for the two teams of one event, using a football, hockey or
 * basketball layout chosen by the event's sport id. The data comes in as two parcelable arguments,
 * and later as a StatisticsTabModel delivered through a fragment result. Both paths first map each
 * team id to a participant id, then read that participant's stat map. Every row gets its counts
 * and colours from setColorProgress and two progress values that split 100 between the teams. The
 * view model's fakeUpdatingProcess flow shows or hides a shimmer over the content, and
 * pull-to-refresh behaves according to a three-state flag sent by the parent fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import coil.load

import com.simform.refresh.SSPullToRefreshLayout

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.event.StatisticsTabModel
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentStatisticsTabBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

/**
 * Bundle keys shared by newInstance and the reads in this class; writer and reader must use the
 * same constant or the read returns null.
 */
private const val ARG_ODDS_NEW = "arg_odds_new"
private const val ARG_ODDS = "arg_odds"

/**
 * Only the overridden hooks initView, collectFlows and initListeners, plus the fragment-result
 * callbacks they register, drive this fragment; nothing in this class calls the hooks itself.
 */
class StatisticsTabFragment : FragmentBaseMVVM<StatisticsTabViewModel, FragmentStatisticsTabBinding>() {

    companion object {
        /**
         * Builds the fragment with both models in its arguments, which is what initView reads.
         * Both values must be Parcelable, since the reads go through parcelableMy, which only
         * accepts Parcelable types.
         */
        fun newInstance(uiOddsEventNew: UIOddsEventNew, uiOddsEvent: UIOddsEvent) = StatisticsTabFragment().apply {
            arguments = bundleOf(
                ARG_ODDS_NEW to uiOddsEventNew,
                ARG_ODDS to uiOddsEvent
            )
        }
    }
    /**
     * Resolved by Koin with this fragment as owner, so each fragment instance gets its own
     * StatisticsTabViewModel.
     */
    override val viewModel: StatisticsTabViewModel by viewModel()
    /**
     * View binding resolved through the project's FragmentInflateViewBinder for
     * FragmentStatisticsTabBinding; every view access in this class goes through it.
     */
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentStatisticsTabBinding::class.java))

    /**
     * Resolved by Koin against the hosting activity, so this instance is shared with any other
     * fragment of that activity that asks for SharedViewModel.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Filled in initView from the shared view model, with a default-constructed UIEventModel when
     * no event info is there yet.
     */
    private var uiEventModel: UIEventModel? = null
    /**
     * Three states drive refreshPage: null until the parent sends the enable flag, then true or
     * false. It is a fragment field, not a view field, so a value received earlier is still
     * present when initListeners runs again.
     */
    private var refreshingEnabled: Boolean? = null

    /**
     * Read from the arguments once, on first access, and cached. initView and initListeners both
     * use this cached value.
     */
    private val uiOddsEventNew: UIOddsEventNew? by lazy { arguments?.parcelableMy(ARG_ODDS_NEW) }

    // Reads a parcelable of the given type, using the typed API on Android 13+
    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> Bundle.parcelableMy(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java)
        else getParcelable<Parcelable>(key) as? T

    /**
     * Builds the tab from the constructor arguments. Rows are drawn only when both UIOddsEventNew
     * and UIOddsEvent are present; otherwise the layouts stay as inflated.
     */
    override fun initView() {
        // Called before any row is built, just as on every refresh and every data update below.
        viewModel.fakeUpdating()
        // Uses the activity-level event info when it has been loaded, otherwise an empty default
        // model, so this field is never null after initView.
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()

        // Read fresh on each initView rather than cached like uiOddsEventNew; a missing key or a
        // wrong type gives null and skips the whole setup.
        val uiOddsEvent: UIOddsEvent? = arguments?.parcelableMy(ARG_ODDS)
        // Both models are needed: the new-style model holds the participants and the stat maps,
        // and the old-style one holds the team ids, logos and sport id.
        uiOddsEventNew?.let { ques ->
            if (uiOddsEvent != null) {
                // Both ids stay 0 when no participant has a matching teamId. The stat lookups then
                // use the key "0", which normally finds nothing, so every value reads as 0.
                var firstTeamId = 0L
                var secondTeamId = 0L
                (0 until ques.participants.size).forEach {
                    // Maps each team id to the participant's own id, because the summary map is
                    // keyed by participant id. If several participants share a teamId, the last
                    // one in the list wins.
                    if (ques.participants[it].teamId == uiOddsEvent.firstTeamId) firstTeamId = ques.participants[it].id
                    if (ques.participants[it].teamId == uiOddsEvent.secondTeamId) secondTeamId = ques.participants[it].id
                }
                // The same mapping is repeated in the updateStatisticsTabKey listener, so both
                // paths hand setupView the same kind of ids.
                setupView(ques, uiOddsEvent, firstTeamId, secondTeamId)
            }
        }
    }

    /**
     * Chooses the layout by sport id: it builds the matching rows, then shows that sport's block
     * and hides the other two. A sport id matching none of the three builds nothing and leaves the
     * three blocks' visibility untouched.
     */
    private fun setupView(question: UIOddsEventNew, event: UIOddsEvent, firstTeamId: Long, secondTeamId: Long) {
        // The three checks are separate ifs, not else-if; only one can match, because each
        // compares the same sportId against a different constant.
        if (event.sportId == DicSports.FOOTBALL.id) {
            setupFootball(question, event, firstTeamId, secondTeamId)
            // Visibility is set after the rows are filled, so the block appears with its values
            // already in place.
            binding.footballTab.root.visibility = View.VISIBLE
            binding.hokeyTab.root.visibility = View.GONE
            binding.basketballTab.root.visibility = View.GONE
        }
        if (event.sportId == DicSports.HOCKEY.id) {
            setupHockey(question, firstTeamId, secondTeamId)
            binding.footballTab.root.visibility = View.GONE
            binding.hokeyTab.root.visibility = View.VISIBLE
            binding.basketballTab.root.visibility = View.GONE
        }
        if (event.sportId == DicSports.BASKETBALL.id) {
            setupBasketball(question, firstTeamId, secondTeamId)
            binding.footballTab.root.visibility = View.GONE
            binding.hokeyTab.root.visibility = View.GONE
            binding.basketballTab.root.visibility = View.VISIBLE
        }
    }
    /**
     * Fills the football block: it reads each stat for both participants, sets the possession bar
     * and then one comparison row per stat. Each guarded row is skipped when both teams have 0,
     * which avoids division by zero.
     */
    @Deprecated("using StatisticsFootballTabFragment")
    private fun setupFootball(question: UIOddsEventNew, event: UIOddsEvent, firstTeamId: Long, secondTeamId: Long) {
        val footballTab = binding.footballTab
        // Lookup pattern used for every stat: summary is keyed first by participant id as a
        // string, then by a stat key. A missing participant, key or value becomes 0. roundToInt
        // rounds to the nearest integer, so 47.5 gives 48, and it throws on NaN.
        val possession1 = question.summary[firstTeamId.toString()]?.get("47")?.roundToInt() ?: 0
        val possession2 = question.summary[secondTeamId.toString()]?.get("47")?.roundToInt() ?: 0
        val posOnTarget1 = question.summary[firstTeamId.toString()]?.get("36")?.roundToInt() ?: 0
        val posOnTarget2 = question.summary[secondTeamId.toString()]?.get("36")?.roundToInt() ?: 0
        val posOffTarget1 = question.summary[firstTeamId.toString()]?.get("37")?.roundToInt() ?: 0
        val posOffTarget2 = question.summary[secondTeamId.toString()]?.get("37")?.roundToInt() ?: 0
        val posBlock1 = question.summary[firstTeamId.toString()]?.get("39")?.roundToInt() ?: 0
        val posBlock2 = question.summary[secondTeamId.toString()]?.get("39")?.roundToInt() ?: 0
        val posCorner1 = question.summary[firstTeamId.toString()]?.get("40")?.roundToInt() ?: 0
        val posCorner2 = question.summary[secondTeamId.toString()]?.get("40")?.roundToInt() ?: 0
        val posOffside1 = question.summary[firstTeamId.toString()]?.get("45")?.roundToInt() ?: 0
        val posOffside2 = question.summary[secondTeamId.toString()]?.get("45")?.roundToInt() ?: 0

        // Total shots is not read directly but summed from the three shot stats. For example, 2
        // blocked + 3 off target + 5 on target gives 10.
        val posPunch1 = posBlock1 + posOffTarget1 + posOnTarget1
        val posPunch2 = posBlock2 + posOffTarget2 + posOnTarget2

        val aut1 = question.summary[firstTeamId.toString()]?.get("42")?.roundToInt() ?: 0
        val aut2 = question.summary[secondTeamId.toString()]?.get("42")?.roundToInt() ?: 0
        val goalkeeperSave1 = question.summary[firstTeamId.toString()]?.get("38")?.roundToInt() ?: 0
        val goalkeeperSave2 = question.summary[secondTeamId.toString()]?.get("38")?.roundToInt() ?: 0
        val summaryGoalKick1 = question.summary[firstTeamId.toString()]?.get("43")?.roundToInt() ?: 0
        val summaryGoalKick2 = question.summary[secondTeamId.toString()]?.get("43")?.roundToInt() ?: 0
        val summaryFreeKick1 = question.summary[firstTeamId.toString()]?.get("41")?.roundToInt() ?: 0
        val summaryFreeKick2 = question.summary[secondTeamId.toString()]?.get("41")?.roundToInt() ?: 0
        val summaryFouls1 = question.summary[firstTeamId.toString()]?.get("44")?.roundToInt() ?: 0
        val summaryFouls2 = question.summary[secondTeamId.toString()]?.get("44")?.roundToInt() ?: 0


        val yellowCard1 = question.summary[firstTeamId.toString()]?.get("33")?.roundToInt() ?: 0
        val yellowCard2 = question.summary[secondTeamId.toString()]?.get("33")?.roundToInt() ?: 0

        val secondYellowCard1 = question.summary[firstTeamId.toString()]?.get("34")?.roundToInt() ?: 0
        val secondYellowCard2 = question.summary[secondTeamId.toString()]?.get("34")?.roundToInt() ?: 0

        val redCard1 = question.summary[firstTeamId.toString()]?.get("35")?.roundToInt() ?: 0
        val redCard2 = question.summary[secondTeamId.toString()]?.get("35")?.roundToInt() ?: 0

        // The possession value goes straight into the bar as its progress, unscaled, unlike the
        // other rows, which are converted to a share of the two teams' total.
        footballTab.allGoals.teamsProgress.setProgress(possession1)
        // Logos load asynchronously through Coil's ImageView.load, so the images may appear after
        // the rest of the row.
        footballTab.allGoals.firstTeamImg.load(event.firstTeamLogo)
        footballTab.allGoals.secondTeamImg.load(event.secondTeamLogo)
        // Formats both possession numbers with the percent string resource; possession2 is only
        // shown as text, not as its own bar.
        footballTab.allGoals.firstTeamProc.text = getString(R.string.percent, possession1)
        footballTab.allGoals.secondTeamProc.text = getString(R.string.percent, possession2)
        // Strictly greater highlights the first team; a tie falls to the else branch, which
        // highlights the second team.
        if (possession1 > possession2) {
            // One bar shows both teams: the progress layer takes the first team's colour and the
            // background layer of the LayerDrawable is recoloured for the second team. This cast
            // requires the bar's progressDrawable to be a LayerDrawable, or it throws
            // ClassCastException.
            footballTab.allGoals.teamsProgress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.blue_500))
            (footballTab.allGoals.teamsProgress.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background)
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray_600), PorterDuff.Mode.SRC)
            footballTab.allGoals.firstTeamProc.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_500))
            footballTab.allGoals.secondTeamProc.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        } else {
            // Mirror of the branch above: the progress layer turns gray and the background layer
            // blue, so the bar's remainder, which stands for the second team, is highlighted.
            footballTab.allGoals.teamsProgress.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.gray_600))
            (footballTab.allGoals.teamsProgress.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.background)
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue_500), PorterDuff.Mode.SRC)
            footballTab.allGoals.firstTeamProc.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
            footballTab.allGoals.secondTeamProc.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_500))
        }
        // Each row follows the same steps: set the title, then, only when the two values sum above
        // zero, set counts and colours and give each bar its integer share of 100.
        footballTab.punches.title.text = getString(R.string.total_shots)
        // Guard against division by zero below. When both are 0, the row keeps whatever counts and
        // progress its views already held.
        if (posPunch1 + posPunch2 > 0) {
            setColorProgress(footballTab.punches.firstProgress, footballTab.punches.secondProgress, posPunch1,
                posPunch2, footballTab.punches.firstCountTv, footballTab.punches.secondCountTv)
            // Integer shares truncate. For example, 12 and 8 give 1200/20 = 60 and 800/20 = 40,
            // while 1 and 2 give 33 and 66, which add to 99.
            footballTab.punches.firstProgress.setProgress(posPunch1 * 100 / (posPunch1 + posPunch2))
            footballTab.punches.secondProgress.setProgress(posPunch2 * 100 / (posPunch1 + posPunch2))
        }
        // Same row pattern as total shots, but with the raw on-target values rather than a sum.
        footballTab.punchesTarget.title.text = getString(R.string.shots_on_target)
        if (posOnTarget1 + posOnTarget2 > 0) {
            setColorProgress(footballTab.punchesTarget.firstProgress, footballTab.punchesTarget.secondProgress, posOnTarget1,
                posOnTarget2, footballTab.punchesTarget.firstCountTv, footballTab.punchesTarget.secondCountTv)
            footballTab.punchesTarget.firstProgress.setProgress((posOnTarget1 * 100 / (posOnTarget1 + posOnTarget2)))
            footballTab.punchesTarget.secondProgress.setProgress((posOnTarget2 * 100 / (posOnTarget1 + posOnTarget2)))
        }
        footballTab.punchesMiss.title.text = getString(R.string.shots_off_target)
        if (posOffTarget1 + posOffTarget2 > 0) {
            setColorProgress(footballTab.punchesMiss.firstProgress, footballTab.punchesMiss.secondProgress, posOffTarget1,
                posOffTarget2, footballTab.punchesMiss.firstCountTv, footballTab.punchesMiss.secondCountTv)
            footballTab.punchesMiss.firstProgress.setProgress((posOffTarget1 * 100 / (posOffTarget1 + posOffTarget2)))
            footballTab.punchesMiss.secondProgress.setProgress((posOffTarget2 * 100 / (posOffTarget1 + posOffTarget2)))
        }

        footballTab.punchesBlock.title.text = getString(R.string.blocked_shots)
        if (posBlock1 + posBlock2 > 0) {
            setColorProgress(footballTab.punchesBlock.firstProgress, footballTab.punchesBlock.secondProgress, posBlock1, posBlock2, footballTab.punchesBlock.firstCountTv, footballTab.punchesBlock.secondCountTv)
            footballTab.punchesBlock.firstProgress.setProgress((posBlock1 * 100 / (posBlock1 + posBlock2)))
            footballTab.punchesBlock.secondProgress.setProgress((posBlock2 * 100 / (posBlock1 + posBlock2)))
        }


        // Corners, offsides, outs and the rows after them repeat the guarded pattern, each with
        // its own pair of values.
        footballTab.punchesCorner.title.text = getString(R.string.corners)
        if (posCorner1 + posCorner2 > 0) {
            setColorProgress(footballTab.punchesCorner.firstProgress, footballTab.punchesCorner.secondProgress, posCorner1, posCorner2, footballTab.punchesCorner.firstCountTv, footballTab.punchesCorner.secondCountTv)
            footballTab.punchesCorner.firstProgress.setProgress((posCorner1 * 100 / (posCorner1 + posCorner2)))
            footballTab.punchesCorner.secondProgress.setProgress((posCorner2 * 100 / (posCorner1 + posCorner2)))
        }


        footballTab.punchesOffside.title.text = getString(R.string.offsides)
        if (posOffside1 + posOffside2 > 0) {
            setColorProgress(footballTab.punchesOffside.firstProgress, footballTab.punchesOffside.secondProgress, posOffside1,
                posOffside2, footballTab.punchesOffside.firstCountTv, footballTab.punchesOffside.secondCountTv)
            footballTab.punchesOffside.firstProgress.setProgress((posOffside1 * 100 / (posOffside1 + posOffside2)))
            footballTab.punchesOffside.secondProgress.setProgress((posOffside2 * 100 / (posOffside1 + posOffside2)))
        }


        footballTab.auts.title.text = getString(R.string.outs)
        if (aut1 + aut2 > 0) {
            setColorProgress(footballTab.auts.firstProgress, footballTab.auts.secondProgress, aut1,
                aut2, footballTab.auts.firstCountTv, footballTab.auts.secondCountTv)
            footballTab.auts.firstProgress.setProgress(aut1 * 100 / (aut1 + aut2))
            footballTab.auts.secondProgress.setProgress(aut2 * 100 / (aut1 + aut2))
        }



        // Goalkeeper saves are compared like any other count: the team with more saves is
        // highlighted blue.
        footballTab.savesGoalkeeper.title.text = getString(R.string.goalkeeper_save)
        if (goalkeeperSave1 + goalkeeperSave2 > 0) {
            setColorProgress(footballTab.savesGoalkeeper.firstProgress, footballTab.savesGoalkeeper.secondProgress, goalkeeperSave1,
                goalkeeperSave2, footballTab.savesGoalkeeper.firstCountTv, footballTab.savesGoalkeeper.secondCountTv)
            footballTab.savesGoalkeeper.firstProgress.setProgress(goalkeeperSave1 * 100 / (goalkeeperSave1 + goalkeeperSave2))
            footballTab.savesGoalkeeper.secondProgress.setProgress(goalkeeperSave2 * 100 / (goalkeeperSave1 + goalkeeperSave2))
        }

        footballTab.punchesGoal.title.text = getString(R.string.goal_kicks)
        if (summaryGoalKick1 + summaryGoalKick2 > 0) {
            setColorProgress(footballTab.punchesGoal.firstProgress, footballTab.punchesGoal.secondProgress, summaryGoalKick1,
                summaryGoalKick2, footballTab.punchesGoal.firstCountTv, footballTab.punchesGoal.secondCountTv)
            footballTab.punchesGoal.firstProgress.setProgress((summaryGoalKick1 * 100 / (summaryGoalKick1 + summaryGoalKick2)))
            footballTab.punchesGoal.secondProgress.setProgress((summaryGoalKick2 * 100 / (summaryGoalKick1 + summaryGoalKick2)))
        }

        footballTab.fines.title.text = getString(R.string.free_kicks)
        if (summaryFreeKick1 + summaryFreeKick2 > 0) {
            setColorProgress(footballTab.fines.firstProgress, footballTab.fines.secondProgress, summaryFreeKick1,
                summaryFreeKick2, footballTab.fines.firstCountTv, footballTab.fines.secondCountTv)
            footballTab.fines.firstProgress.setProgress((summaryFreeKick1 * 100 / (summaryFreeKick1 + summaryFreeKick2)))
            footballTab.fines.secondProgress.setProgress((summaryFreeKick2 * 100 / (summaryFreeKick1 + summaryFreeKick2)))
        }

        footballTab.fols.title.text = getString(R.string.fouls)
        if (summaryFouls1 + summaryFouls2 > 0) {
            setColorProgress(footballTab.fols.firstProgress, footballTab.fols.secondProgress, summaryFouls1,
                summaryFouls2, footballTab.fols.firstCountTv, footballTab.fols.secondCountTv)
            footballTab.fols.firstProgress.setProgress((summaryFouls1 * 100 / (summaryFouls1 + summaryFouls2)))
            footballTab.fols.secondProgress.setProgress((summaryFouls2 * 100 / (summaryFouls1 + summaryFouls2)))
        }

        // The three card rows compare raw counts, so here too the higher count is drawn blue, as
        // with every row that goes through setColorProgress.
        footballTab.yellowCards.title.text = getString(R.string.yellow_cards)
        if (yellowCard1 + yellowCard2 > 0) {
            setColorProgress(footballTab.yellowCards.firstProgress, footballTab.yellowCards.secondProgress, yellowCard1,
                yellowCard2, footballTab.yellowCards.firstCountTv, footballTab.yellowCards.secondCountTv)
            footballTab.yellowCards.firstProgress.setProgress((yellowCard1 * 100 / (yellowCard1 + yellowCard2)))
            footballTab.yellowCards.secondProgress.setProgress((yellowCard2 * 100 / (yellowCard1 + yellowCard2)))
        }

        footballTab.yellowCardsSecond.title.text = getString(R.string.second_yellow_card)
        if (secondYellowCard1 + secondYellowCard2 > 0) {
            setColorProgress(footballTab.yellowCardsSecond.firstProgress, footballTab.yellowCardsSecond.secondProgress, secondYellowCard1,
                secondYellowCard2, footballTab.yellowCardsSecond.firstCountTv, footballTab.yellowCardsSecond.secondCountTv)
            footballTab.yellowCardsSecond.firstProgress.setProgress((secondYellowCard1 * 100 / (secondYellowCard1 + secondYellowCard2)))
            footballTab.yellowCardsSecond.secondProgress.setProgress((secondYellowCard2 * 100 / (secondYellowCard1 + secondYellowCard2)))
        }

        footballTab.redCards.title.text = getString(R.string.red_cards)
        if (redCard1 + redCard2 > 0) {
            setColorProgress(footballTab.redCards.firstProgress, footballTab.redCards.secondProgress, redCard1,
                redCard2, footballTab.redCards.firstCountTv, footballTab.redCards.secondCountTv)
            footballTab.redCards.firstProgress.setProgress((redCard1 * 100 / (redCard1 + redCard2)))
            footballTab.redCards.secondProgress.setProgress((redCard2 * 100 / (redCard1 + redCard2)))
        }
    }
    /**
     * Fills the hockey block with the same row pattern, with one difference: three rows pass their
     * stat values straight to the bars without scaling and without a zero guard.
     */
    @Deprecated("using StatisticsHockeyTabFragment")
    private fun setupHockey(question: UIOddsEventNew, firstTeamId: Long, secondTeamId: Long) {
        // Uses the view-binding name hokeyTab exactly as the layout defines it.
        val hokeyTab = binding.hokeyTab
        val posOnTarget1 = question.summary[firstTeamId.toString()]?.get("36")?.roundToInt() ?: 0
        val posOnTarget2 = question.summary[secondTeamId.toString()]?.get("36")?.roundToInt() ?: 0

        // posPer, posDefProc and goalProc are used as bar progress values directly further down,
        // not as counts to be shared out.
        val posPer1 = question.summary[firstTeamId.toString()]?.get("28")?.roundToInt() ?: 0
        val posPer2 = question.summary[secondTeamId.toString()]?.get("28")?.roundToInt() ?: 0

        val posBlock1 = question.summary[firstTeamId.toString()]?.get("39")?.roundToInt() ?: 0
        val posBlock2 = question.summary[secondTeamId.toString()]?.get("39")?.roundToInt() ?: 0

        val posDef1 = question.summary[firstTeamId.toString()]?.get("27")?.roundToInt() ?: 0
        val posDef2 = question.summary[secondTeamId.toString()]?.get("27")?.roundToInt() ?: 0

        val posDefProc1 = question.summary[firstTeamId.toString()]?.get("26")?.roundToInt() ?: 0
        val posDefProc2 = question.summary[secondTeamId.toString()]?.get("26")?.roundToInt() ?: 0

        val delete1 = question.summary[firstTeamId.toString()]?.get("22")?.roundToInt() ?: 0
        val delete2 = question.summary[secondTeamId.toString()]?.get("22")?.roundToInt() ?: 0

        val fine1 = question.summary[firstTeamId.toString()]?.get("23")?.roundToInt() ?: 0
        val fine2 = question.summary[secondTeamId.toString()]?.get("23")?.roundToInt() ?: 0

        val goal1 = question.summary[firstTeamId.toString()]?.get("20")?.roundToInt() ?: 0
        val goal2 = question.summary[secondTeamId.toString()]?.get("20")?.roundToInt() ?: 0
        val lostGoal1 = question.summary[firstTeamId.toString()]?.get("21")?.roundToInt() ?: 0
        val lostGoal2 = question.summary[secondTeamId.toString()]?.get("21")?.roundToInt() ?: 0
        val goalProc1 = question.summary[firstTeamId.toString()]?.get("24")?.roundToInt() ?: 0
        val goalProc2 = question.summary[secondTeamId.toString()]?.get("24")?.roundToInt() ?: 0
        val powerPlay1 = question.summary[firstTeamId.toString()]?.get("")?.roundToInt() ?: 0
        val powerPlay2 = question.summary[secondTeamId.toString()]?.get("")?.roundToInt() ?: 0


        // Read last, but shown in the final row of the block.
        val matchUp1 = question.summary[firstTeamId.toString()]?.get("29")?.roundToInt() ?: 0
        val matchUp2 = question.summary[secondTeamId.toString()]?.get("29")?.roundToInt() ?: 0
        // Guarded share row, same arithmetic as the football rows: 6 and 4 give 60 and 40.
        hokeyTab.punchesTarget.title.text = getString(R.string.throws_on_target)
        if (posOnTarget1 + posOnTarget2 > 0) {
            setColorProgress(hokeyTab.punchesTarget.firstProgress, hokeyTab.punchesTarget.secondProgress, posOnTarget1,
                posOnTarget2, hokeyTab.punchesTarget.firstCountTv, hokeyTab.punchesTarget.secondCountTv)
            hokeyTab.punchesTarget.firstProgress.setProgress(
                posOnTarget1 * 100 / (posOnTarget1 + posOnTarget2))
            hokeyTab.punchesTarget.secondProgress.setProgress(
                posOnTarget2 * 100 / (posOnTarget1 + posOnTarget2))
        }

        hokeyTab.punchesProc.title.text = getString(R.string.implementation_of_throws)
        // No zero guard is needed because nothing is divided. Both values set the bars as they
        // are, and two zeros count as a tie, so both bars and counts turn gray.
        setColorProgress(hokeyTab.punchesProc.firstProgress, hokeyTab.punchesProc.secondProgress, posPer1,
            posPer2, hokeyTab.punchesProc.firstCountTv, hokeyTab.punchesProc.secondCountTv)
        hokeyTab.punchesProc.firstProgress.setProgress(posPer1)
        hokeyTab.punchesProc.secondProgress.setProgress(posPer2)

        hokeyTab.punchesBlock.title.text = getString(R.string.block_shots)
        if (posBlock1 + posBlock2 > 0) {
            setColorProgress(hokeyTab.punchesBlock.firstProgress, hokeyTab.punchesBlock.secondProgress, posBlock1,
                posBlock2, hokeyTab.punchesBlock.firstCountTv, hokeyTab.punchesBlock.secondCountTv)
            // 100.toInt() is simply 100; the expression is the same truncated share as elsewhere.
            hokeyTab.punchesBlock.firstProgress.setProgress(
                posBlock1 * 100.toInt() / ((posBlock1 + posBlock2)))
            hokeyTab.punchesBlock.secondProgress.setProgress(
                posBlock2 * 100.toInt() / ((posBlock1 + posBlock2)))
        }

        hokeyTab.punchesDef.title.text = getString(R.string.reflected_throws)
        if (posDef1 + posDef2 > 0) {
            setColorProgress(hokeyTab.punchesDef.firstProgress, hokeyTab.punchesDef.secondProgress, posDef1,
                posDef2, hokeyTab.punchesDef.firstCountTv, hokeyTab.punchesDef.secondCountTv)
            hokeyTab.punchesDef.firstProgress.setProgress(
                posDef1 * 100 / (posDef1 + posDef2))
            hokeyTab.punchesDef.secondProgress.setProgress(
                posDef2 * 100 / (posDef1 + posDef2))
        }

        // Unscaled row like punchesProc: the stored values become the two bars' progress directly.
        hokeyTab.punchesDefProc.title.text = getString(R.string.reflected_shots)
        setColorProgress(hokeyTab.punchesDefProc.firstProgress, hokeyTab.punchesDefProc.secondProgress, posDefProc1,
            posDefProc2, hokeyTab.punchesDefProc.firstCountTv, hokeyTab.punchesDefProc.secondCountTv)
        hokeyTab.punchesDefProc.firstProgress.setProgress(posDefProc1)
        hokeyTab.punchesDefProc.secondProgress.setProgress(posDefProc2)

        hokeyTab.delete.title.text = getString(R.string.removal)
        if (delete1 + delete2 > 0) {
            setColorProgress(hokeyTab.delete.firstProgress, hokeyTab.delete.secondProgress, delete1,
                delete2, hokeyTab.delete.firstCountTv, hokeyTab.delete.secondCountTv)
            hokeyTab.delete.firstProgress.setProgress(
                delete1 * 100.toInt() / ((delete1 + delete2)))
            hokeyTab.delete.secondProgress.setProgress(
                delete2 * 100.toInt() / ((delete1 + delete2)))
        }

        hokeyTab.fines.title.text = getString(R.string.time_free_kicks)
        if (fine1 + fine2 > 0) {
            setColorProgress(hokeyTab.fines.firstProgress, hokeyTab.fines.secondProgress, fine1,
                fine2, hokeyTab.fines.firstCountTv, hokeyTab.fines.secondCountTv)
            hokeyTab.fines.firstProgress.setProgress(fine1 * 100.toInt() / (fine1 + fine2))
            // The denominator lists the values in the other order, but the sum is the same, so the
            // result matches the first bar's formula.
            hokeyTab.fines.secondProgress.setProgress(fine2 * 100.toInt() / (fine2 + fine1))
        }

        hokeyTab.maxGoal.title.text = getString(R.string.most_pucks)
        if (goal1 + goal2 > 0) {
            setColorProgress(hokeyTab.maxGoal.firstProgress, hokeyTab.maxGoal.secondProgress, goal1,
                goal2, hokeyTab.maxGoal.firstCountTv, hokeyTab.maxGoal.secondCountTv)
            hokeyTab.maxGoal.firstProgress.setProgress(goal1 * 100.toInt() / (goal1 + goal2))
            hokeyTab.maxGoal.secondProgress.setProgress(goal2 * 100.toInt() / (goal1 + goal2))
        }

        hokeyTab.minGoal.title.text = getString(R.string.outnumbered_pucks)
        if (lostGoal1 + lostGoal2 > 0) {
            setColorProgress(hokeyTab.minGoal.firstProgress, hokeyTab.minGoal.secondProgress, lostGoal1,
                lostGoal2, hokeyTab.minGoal.firstCountTv, hokeyTab.minGoal.secondCountTv)
            hokeyTab.minGoal.firstProgress.setProgress(lostGoal1 * 100 / (lostGoal1 + lostGoal2))
            hokeyTab.minGoal.secondProgress.setProgress(lostGoal2 * 100 / (lostGoal1 + lostGoal2))
        }

        // The third unscaled row; goalProc1 and goalProc2 go to the bars as they are, with colours
        // chosen by setColorProgress.
        hokeyTab.maxGoalProc.title.text = getString(R.string.implementation_of_most)
        setColorProgress(hokeyTab.maxGoalProc.firstProgress, hokeyTab.maxGoalProc.secondProgress, goalProc1,
            goalProc2, hokeyTab.maxGoalProc.firstCountTv, hokeyTab.maxGoalProc.secondCountTv)
        hokeyTab.maxGoalProc.firstProgress.setProgress(goalProc1)
        hokeyTab.maxGoalProc.secondProgress.setProgress(goalProc2)

        hokeyTab.strongPunch.title.text = getString(R.string.power_techniques)
        if (powerPlay1 + powerPlay2 > 0) {
            setColorProgress(hokeyTab.strongPunch.firstProgress, hokeyTab.strongPunch.secondProgress, powerPlay1,
                powerPlay2, hokeyTab.strongPunch.firstCountTv, hokeyTab.strongPunch.secondCountTv)
            hokeyTab.strongPunch.firstProgress.setProgress(
                powerPlay1 * 100 / (powerPlay1 + powerPlay2))
            hokeyTab.strongPunch.secondProgress.setProgress(
                powerPlay2 * 100 / (powerPlay1 + powerPlay2))
        }

        // Last hockey row, guarded like the others; when both values are 0 it keeps its earlier
        // contents.
        hokeyTab.winsPunch.title.text = getString(R.string.win_face_offs)
        if (matchUp1 + matchUp2 > 0) {
            setColorProgress(hokeyTab.winsPunch.firstProgress, hokeyTab.winsPunch.secondProgress, matchUp1,
                matchUp2, hokeyTab.winsPunch.firstCountTv, hokeyTab.winsPunch.secondCountTv)
            hokeyTab.winsPunch.firstProgress.setProgress(
                matchUp1 * 100 / (matchUp1 + matchUp2))
            hokeyTab.winsPunch.secondProgress.setProgress(
                matchUp2 * 100 / (matchUp1 + matchUp2))
        }
    }

    /**
     * Fills the basketball block. Besides raw counts, it builds sums over the two throw types and
     * percentage ratios, then compares each pair in a guarded row, so every ratio is itself split
     * into shares of 100.
     */
    private fun setupBasketball(question: UIOddsEventNew, firstTeamId: Long, secondTeamId: Long) {
        val basketballTab = binding.basketballTab
        val summaryTwoThrow1 = question.summary[firstTeamId.toString()]?.get("58")?.roundToInt() ?: 0
        val summaryTwoThrow2 = question.summary[secondTeamId.toString()]?.get("58")?.roundToInt() ?: 0

        val summaryThreeThrow1 = question.summary[firstTeamId.toString()]?.get("60")?.roundToInt() ?: 0
        val summaryThreeThrow2 = question.summary[secondTeamId.toString()]?.get("60")?.roundToInt() ?: 0

        val summaryFailedTwoThrow1 = question.summary[firstTeamId.toString()]?.get("59")?.roundToInt() ?: 0
        val summaryFailedTwoThrow2 = question.summary[secondTeamId.toString()]?.get("59")?.roundToInt() ?: 0

        val summaryFailedThreeThrow1 = question.summary[firstTeamId.toString()]?.get("61")?.roundToInt() ?: 0
        val summaryFailedThreeThrow2 = question.summary[secondTeamId.toString()]?.get("61")?.roundToInt() ?: 0

        // Attempts of both throw types are added per team. For example, 30 + 10 gives 40 for
        // allPunch1.
        val allPunch1 = summaryTwoThrow1 + summaryThreeThrow1
        val allPunch2 = summaryTwoThrow2 + summaryThreeThrow2
        // Same summing for the second pair of throw stats; these sums feed both the
        // punchesRealized row and the ratio below.
        val failedPunch1 = summaryFailedTwoThrow1 + summaryFailedThreeThrow1
        val failedPunch2 = summaryFailedTwoThrow2 + summaryFailedThreeThrow2
        // Percentages are 0 when there were no attempts
        val percentAllThrows1 = if (allPunch1 > 0) failedPunch1 * 100 / allPunch1 else 0
        // For example, failedPunch1 = 20 and allPunch1 = 40 give 20*100/40 = 50; the division
        // truncates, so 1 of 3 gives 33.
        val percentAllThrows2 = if (allPunch2 > 0) failedPunch2 * 100 / allPunch2 else 0
        // Per-type ratio of the matching pair of stat keys, with the same zero guard. For example,
        // 7 against 10 gives 70.
        val passPunch1 = if (summaryTwoThrow1 > 0) summaryFailedTwoThrow1 * 100 / summaryTwoThrow1 else 0
        val passPunch2 = if (summaryTwoThrow2 > 0) summaryFailedTwoThrow2 * 100 / summaryTwoThrow2 else 0
        val passPunchThree1 = if (summaryThreeThrow1 > 0) summaryFailedThreeThrow1 * 100 / summaryThreeThrow1 else 0
        val passPunchThree2 = if (summaryThreeThrow2 > 0) summaryFailedThreeThrow2 * 100 / summaryThreeThrow2 else 0

        val summaryFineThrow1 = question.summary[firstTeamId.toString()]?.get("56")?.roundToInt() ?: 0
        val summaryFineThrow2 = question.summary[secondTeamId.toString()]?.get("56")?.roundToInt() ?: 0
        val summaryFailedFineThrow1 = question.summary[firstTeamId.toString()]?.get("57")?.roundToInt() ?: 0
        val summaryFailedFineThrow2 = question.summary[secondTeamId.toString()]?.get("57")?.roundToInt() ?: 0
        // Same ratio for the third pair of keys; a team with no attempts of that type gets 0 here
        // instead of a division error.
        val passPunchFine1 = if (summaryFineThrow1 > 0) summaryFailedFineThrow1 * 100 / summaryFineThrow1 else 0
        val passPunchFine2 = if (summaryFineThrow2 > 0) summaryFailedFineThrow2 * 100 / summaryFineThrow2 else 0

        // Each rebound stat is read separately; the total row does not add the attack and defence
        // values, it shows its own key.
        val reboundingSummary1 = question.summary[firstTeamId.toString()]?.get("54")?.roundToInt() ?: 0
        val reboundingSummary2 = question.summary[secondTeamId.toString()]?.get("54")?.roundToInt() ?: 0
        val reboundingAttack1 = question.summary[firstTeamId.toString()]?.get("49")?.roundToInt() ?: 0
        val reboundingAttack2 = question.summary[secondTeamId.toString()]?.get("49")?.roundToInt() ?: 0
        val reboundingDef1 = question.summary[firstTeamId.toString()]?.get("50")?.roundToInt() ?: 0
        val reboundingDef2 = question.summary[secondTeamId.toString()]?.get("50")?.roundToInt() ?: 0

        val passing1 = question.summary[firstTeamId.toString()]?.get("55")?.roundToInt() ?: 0
        val passing2 = question.summary[secondTeamId.toString()]?.get("55")?.roundToInt() ?: 0

        // The same stat key as blocked shots in football and hockey, here shown in the basketball
        // block.
        val blockShot1 = question.summary[firstTeamId.toString()]?.get("39")?.roundToInt() ?: 0
        val blockShot2 = question.summary[secondTeamId.toString()]?.get("39")?.roundToInt() ?: 0

        val loses1 = question.summary[firstTeamId.toString()]?.get("65")?.roundToInt() ?: 0
        val loses2 = question.summary[secondTeamId.toString()]?.get("65")?.roundToInt() ?: 0

        val falls1 = question.summary[firstTeamId.toString()]?.get("44")?.roundToInt() ?: 0
        val falls2 = question.summary[secondTeamId.toString()]?.get("44")?.roundToInt() ?: 0

        val advantage1 = question.summary[firstTeamId.toString()]?.get("63")?.roundToInt() ?: 0
        val advantage2 = question.summary[secondTeamId.toString()]?.get("63")?.roundToInt() ?: 0

        val leaderTime1 = question.summary[firstTeamId.toString()]?.get("64")?.roundToInt() ?: 0
        val leaderTime2 = question.summary[secondTeamId.toString()]?.get("64")?.roundToInt() ?: 0

        // From here each row uses the guarded pattern; a pair of zeros leaves that row's views as
        // they already were.
        basketballTab.punchesAll.title.text = getString(R.string.total_throws_of_game)
        if (allPunch1 + allPunch2 > 0) {
            setColorProgress(basketballTab.punchesAll.firstProgress, basketballTab.punchesAll.secondProgress, allPunch1,
                allPunch2, basketballTab.punchesAll.firstCountTv, basketballTab.punchesAll.secondCountTv)
            basketballTab.punchesAll.firstProgress.setProgress(allPunch1 * 100 / (allPunch1 + allPunch2))
            basketballTab.punchesAll.secondProgress.setProgress(allPunch2 * 100 / (allPunch1 + allPunch2))
        }

        basketballTab.punchesRealized.title.text = getString(R.string.made_throws)
        // Compares the sums built from the second pair of throw stats, not the attempt totals.
        if (failedPunch1 + failedPunch2 > 0) {
            setColorProgress(basketballTab.punchesRealized.firstProgress, basketballTab.punchesRealized.secondProgress, failedPunch1, failedPunch2,
                basketballTab.punchesRealized.firstCountTv, basketballTab.punchesRealized.secondCountTv)
            basketballTab.punchesRealized.firstProgress.setProgress(failedPunch1 * 100 / (failedPunch1 + failedPunch2))
            basketballTab.punchesRealized.secondProgress.setProgress(failedPunch2 * 100 / (failedPunch1 + failedPunch2))
        }

        basketballTab.realizePunches.title.text = getString(R.string.making_throws)
        // Compares the two percentages and then splits them again into shares of 100. For example,
        // 50 and 30 give 5000/80 = 62 and 3000/80 = 37.
        if (percentAllThrows1 + percentAllThrows2 > 0) {
            setColorProgress(basketballTab.realizePunches.firstProgress, basketballTab.realizePunches.secondProgress, percentAllThrows1, percentAllThrows2,
                basketballTab.realizePunches.firstCountTv, basketballTab.realizePunches.secondCountTv)
            basketballTab.realizePunches.firstProgress.setProgress(percentAllThrows1 * 100 / (percentAllThrows1 + percentAllThrows2))
            basketballTab.realizePunches.secondProgress.setProgress(percentAllThrows2 * 100 / (percentAllThrows1 + percentAllThrows2))
        }

        basketballTab.twoPointer.title.text = getString(R.string.total_2_points)
        if (summaryTwoThrow1 + summaryTwoThrow2 > 0) {
            setColorProgress(basketballTab.twoPointer.firstProgress, basketballTab.twoPointer.secondProgress, summaryTwoThrow1, summaryTwoThrow2,
                basketballTab.twoPointer.firstCountTv, basketballTab.twoPointer.secondCountTv)
            basketballTab.twoPointer.firstProgress.setProgress(summaryTwoThrow1 * 100 / (summaryTwoThrow1 + summaryTwoThrow2))
            basketballTab.twoPointer.secondProgress.setProgress(summaryTwoThrow2 * 100 / (summaryTwoThrow1 + summaryTwoThrow2))
        }

        basketballTab.realizedTwoPointer.title.text = getString(R.string.made_2_points)
        if (summaryFailedTwoThrow1 + summaryFailedTwoThrow2 > 0) {
            setColorProgress(basketballTab.realizedTwoPointer.firstProgress, basketballTab.realizedTwoPointer.secondProgress, summaryFailedTwoThrow1,
                summaryFailedTwoThrow2, basketballTab.realizedTwoPointer.firstCountTv, basketballTab.realizedTwoPointer.secondCountTv)
            basketballTab.realizedTwoPointer.firstProgress.setProgress(summaryFailedTwoThrow1 * 100 / (summaryFailedTwoThrow1 + summaryFailedTwoThrow2))
            basketballTab.realizedTwoPointer.secondProgress.setProgress(summaryFailedTwoThrow2 * 100 / (summaryFailedTwoThrow1 + summaryFailedTwoThrow2))
        }

        basketballTab.procRealizedTwoPointer.title.text = getString(R.string.making_2_points)
        // Ratio row, so the bars show each team's share of the two ratios combined, not the ratio
        // itself.
        if (passPunch1 + passPunch2 > 0) {
            setColorProgress(basketballTab.procRealizedTwoPointer.firstProgress, basketballTab.procRealizedTwoPointer.secondProgress, passPunch1,
                passPunch2, basketballTab.procRealizedTwoPointer.firstCountTv, basketballTab.procRealizedTwoPointer.secondCountTv)
            basketballTab.procRealizedTwoPointer.firstProgress.setProgress(passPunch1 * 100 / (passPunch1 + passPunch2))
            basketballTab.procRealizedTwoPointer.secondProgress.setProgress(passPunch2 * 100 / (passPunch1 + passPunch2))
        }

        basketballTab.threePointer.title.text = getString(R.string.total_3_points)
        if (summaryThreeThrow1 + summaryThreeThrow2 > 0) {
            setColorProgress(basketballTab.threePointer.firstProgress, basketballTab.threePointer.secondProgress, summaryThreeThrow1,
                summaryThreeThrow2, basketballTab.threePointer.firstCountTv, basketballTab.threePointer.secondCountTv)
            basketballTab.threePointer.firstProgress.setProgress(summaryThreeThrow1 * 100 / (summaryThreeThrow1 + summaryThreeThrow2))
            basketballTab.threePointer.secondProgress.setProgress(summaryThreeThrow2 * 100 / (summaryThreeThrow1 + summaryThreeThrow2))
        }

        basketballTab.realizedThreePointer.title.text = getString(R.string.made_3_points)
        if (summaryFailedThreeThrow1 + summaryFailedThreeThrow2 > 0) {
            setColorProgress(basketballTab.realizedThreePointer.firstProgress, basketballTab.realizedThreePointer.secondProgress, summaryFailedThreeThrow1,
                summaryFailedThreeThrow2, basketballTab.realizedThreePointer.firstCountTv, basketballTab.realizedThreePointer.secondCountTv)
            basketballTab.realizedThreePointer.firstProgress.setProgress(summaryFailedThreeThrow1 * 100 / (summaryFailedThreeThrow1 + summaryFailedThreeThrow2))
            basketballTab.realizedThreePointer.secondProgress.setProgress(summaryFailedThreeThrow2 * 100 / (summaryFailedThreeThrow1 + summaryFailedThreeThrow2))
        }

        basketballTab.procRealizedThreePointer.title.text = getString(R.string.making_3_points)
        if (passPunchThree1 + passPunchThree2 > 0) {
            setColorProgress(basketballTab.procRealizedThreePointer.firstProgress, basketballTab.procRealizedThreePointer.secondProgress,
                passPunchThree1, passPunchThree2, basketballTab.procRealizedThreePointer.firstCountTv, basketballTab.procRealizedThreePointer.secondCountTv)
            basketballTab.procRealizedThreePointer.firstProgress.setProgress(passPunchThree1 * 100 / (passPunchThree1 + passPunchThree2))
            basketballTab.procRealizedThreePointer.secondProgress.setProgress(passPunchThree2 * 100 / (passPunchThree1 + passPunchThree2))
        }

        basketballTab.fines.title.text = getString(R.string.total_free_kicks)
        if (summaryFineThrow1 + summaryFineThrow2 > 0) {
            setColorProgress(basketballTab.fines.firstProgress, basketballTab.fines.secondProgress, summaryFineThrow1,
                summaryFineThrow2, basketballTab.fines.firstCountTv, basketballTab.fines.secondCountTv)
            basketballTab.fines.firstProgress.setProgress(summaryFineThrow1 * 100 / (summaryFineThrow1 + summaryFineThrow2))
            basketballTab.fines.secondProgress.setProgress(summaryFineThrow2 * 100 / (summaryFineThrow1 + summaryFineThrow2))
        }

        basketballTab.realizedFines.title.text = getString(R.string.made_free_kicks)
        if (summaryFailedFineThrow1 + summaryFailedFineThrow2 > 0) {
            setColorProgress(basketballTab.realizedFines.firstProgress, basketballTab.realizedFines.secondProgress, summaryFailedFineThrow1,
                summaryFailedFineThrow2, basketballTab.realizedFines.firstCountTv, basketballTab.realizedFines.secondCountTv)
            basketballTab.realizedFines.firstProgress.setProgress(summaryFailedFineThrow1 * 100 / (summaryFailedFineThrow1 + summaryFailedFineThrow2))
            basketballTab.realizedFines.secondProgress.setProgress(summaryFailedFineThrow2 * 100 / (summaryFailedFineThrow1 + summaryFailedFineThrow2))
        }

        basketballTab.procRealizedFines.title.text = getString(R.string.making_free_kicks)
        // Same double-percentage treatment as realizePunches, for the third throw pair.
        if (passPunchFine1 + passPunchFine2 > 0) {
            setColorProgress(basketballTab.procRealizedFines.firstProgress, basketballTab.procRealizedFines.secondProgress, passPunchFine1, passPunchFine2,
                basketballTab.procRealizedFines.firstCountTv, basketballTab.procRealizedFines.secondCountTv)
            basketballTab.procRealizedFines.firstProgress.setProgress(passPunchFine1 * 100 / (passPunchFine1 + passPunchFine2))
            basketballTab.procRealizedFines.secondProgress.setProgress(passPunchFine2 * 100 / (passPunchFine1 + passPunchFine2))
        }

        basketballTab.reboundingAll.title.text = getString(R.string.total_rebounds)
        // Rebounds, passes, blocks, losses, fouls, advantage and leadership time below are plain
        // count comparisons.
        if (reboundingSummary1 + reboundingSummary2> 0) {
            setColorProgress(basketballTab.reboundingAll.firstProgress, basketballTab.reboundingAll.secondProgress, reboundingSummary1, reboundingSummary2,
                basketballTab.reboundingAll.firstCountTv, basketballTab.reboundingAll.secondCountTv)
            basketballTab.reboundingAll.firstProgress.setProgress(reboundingSummary1 * 100 / (reboundingSummary1 + reboundingSummary2))
            basketballTab.reboundingAll.secondProgress.setProgress(reboundingSummary2 * 100 / (reboundingSummary1 + reboundingSummary2))
        }

        basketballTab.reboundingAttack.title.text = getString(R.string.offensive_rebounds)
        if (reboundingAttack1 + reboundingAttack2 > 0) {
            setColorProgress(basketballTab.reboundingAttack.firstProgress, basketballTab.reboundingAttack.secondProgress, reboundingAttack1, reboundingAttack2,
                basketballTab.reboundingAttack.firstCountTv, basketballTab.reboundingAttack.secondCountTv)
            basketballTab.reboundingAttack.firstProgress.setProgress(reboundingAttack1 * 100 / (reboundingAttack1 + reboundingAttack2))
            basketballTab.reboundingAttack.secondProgress.setProgress(reboundingAttack2 * 100 / (reboundingAttack1 + reboundingAttack2))
        }

        basketballTab.reboundingDef.title.text = getString(R.string.defensive_rebounds)
        if (reboundingDef1 + reboundingDef2 > 0) {
            setColorProgress(basketballTab.reboundingDef.firstProgress, basketballTab.reboundingDef.secondProgress, reboundingDef1, reboundingDef2,
                basketballTab.reboundingDef.firstCountTv, basketballTab.reboundingDef.secondCountTv)
            basketballTab.reboundingDef.firstProgress.setProgress(reboundingDef1 * 100 / (reboundingDef1 + reboundingDef2))
            basketballTab.reboundingDef.secondProgress.setProgress(reboundingDef2 * 100 / (reboundingDef1 + reboundingDef2))
        }

        basketballTab.passing.title.text = getString(R.string.passes)
        if (passing1 + passing2 > 0) {
            setColorProgress(basketballTab.passing.firstProgress, basketballTab.passing.secondProgress, passing1, passing2,
                basketballTab.passing.firstCountTv, basketballTab.passing.secondCountTv)
            basketballTab.passing.firstProgress.setProgress(passing1 * 100 / (passing1 + passing2))
            basketballTab.passing.secondProgress.setProgress(passing2 * 100 / (passing1 + passing2))
        }

        basketballTab.blockShot.title.text = getString(R.string.block_shots)
        if (blockShot1 + blockShot2 > 0) {
            setColorProgress(basketballTab.blockShot.firstProgress, basketballTab.blockShot.secondProgress, blockShot1, blockShot2,
                basketballTab.blockShot.firstCountTv, basketballTab.blockShot.secondCountTv)
            basketballTab.blockShot.firstProgress.setProgress(blockShot1 * 100 / (blockShot1 + blockShot2))
            basketballTab.blockShot.secondProgress.setProgress(blockShot2 * 100 / (blockShot1 + blockShot2))
        }

        basketballTab.loses.title.text = getString(R.string.boll_losses)
        if (loses1 + loses2 > 0) {
            setColorProgress(basketballTab.loses.firstProgress, basketballTab.loses.secondProgress, loses1, loses2,
                basketballTab.loses.firstCountTv, basketballTab.loses.secondCountTv)
            basketballTab.loses.firstProgress.setProgress(loses1 * 100 / (loses1 + loses2))
            basketballTab.loses.secondProgress.setProgress(loses2 * 100 / (loses1 + loses2))
        }

        basketballTab.falls.title.text = getString(R.string.personal_fouls)
        if (falls1 + falls2 > 0) {
            setColorProgress(basketballTab.falls.firstProgress, basketballTab.falls.secondProgress, falls1, falls2, basketballTab.falls.firstCountTv, basketballTab.falls.secondCountTv)
            basketballTab.falls.firstProgress.setProgress(falls1 * 100 / (falls1 + falls2))
            basketballTab.falls.secondProgress.setProgress(falls2 * 100 / (falls1 + falls2))
        }

        basketballTab.advantage.title.text = getString(R.string.greatest_advantage)
        if (advantage1 + advantage2 > 0) {
            setColorProgress(basketballTab.advantage.firstProgress, basketballTab.advantage.secondProgress, advantage1, advantage2,
                basketballTab.advantage.firstCountTv, basketballTab.advantage.secondCountTv)
            basketballTab.advantage.firstProgress.setProgress(advantage1 * 100 / (advantage1 + advantage2))
            basketballTab.advantage.secondProgress.setProgress(advantage2 * 100 / (advantage1 + advantage2))
        }

        // Final basketball row; leaderTime values are rounded like every other stat before being
        // compared.
        basketballTab.leaderTime.title.text = getString(R.string.total_leadership_time)
        if (leaderTime1 + leaderTime2 > 0) {
            setColorProgress(basketballTab.leaderTime.firstProgress, basketballTab.leaderTime.secondProgress, leaderTime1, leaderTime2,
                basketballTab.leaderTime.firstCountTv, basketballTab.leaderTime.secondCountTv)
            basketballTab.leaderTime.firstProgress.setProgress(leaderTime1 * 100 / (leaderTime1 + leaderTime2))
            basketballTab.leaderTime.secondProgress.setProgress(leaderTime2 * 100 / (leaderTime1 + leaderTime2))
        }
    }

    /**
     * Writes both values as text, then colours the bars and counts: the larger value gets blue_500
     * and the smaller gray_600, and a tie makes both gray. It does not set any bar progress;
     * callers do that afterwards.
     */
    private fun setColorProgress(progress1: ProgressBar, progress2: ProgressBar, one: Int, two: Int, oneCount: TextView, twoCount: TextView) {
        oneCount.text = one.toString()
        twoCount.text = two.toString()
        // Strict comparison, so equal values fall through to the final branch, which grays out
        // both sides.
        if (one > two ) {
            progress1.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.blue_500))
            progress2.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.gray_600))
            oneCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_500))
            twoCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        } else if (one < two ) {
            progress1.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.gray_600))
            progress2.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.blue_500))
            oneCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
            twoCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_500))
        } else {
            progress1.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.gray_600))
            progress2.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), R.color.gray_600))
            oneCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
            twoCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        }
    }

    /**
     * Collects the view model's fakeUpdatingProcess flow for as long as the view's lifecycle scope
     * is active; the collection is cancelled when the view is destroyed.
     */
    override fun collectFlows() {
        // Skips the collection when the fragment is not attached, because viewLifecycleOwner is
        // not available then.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emitted Boolean switches between shimmer and content.
                viewModel.fakeUpdatingProcess.collect { fakeUpdatingProcess(it) }
            }
        }
    }

    /**
     * true shows the shimmer and hides the content; false reverses this and also stops the
     * pull-to-refresh indicator.
     */
    private fun fakeUpdatingProcess(fakeUpdating: Boolean) {
        if (fakeUpdating) showShimmerEffect() else hideShimmerEffect()
    }

    /**
     * Sets up pull-to-refresh and registers two fragment-result listeners on the parent's manager.
     * Both listeners are tied to the view lifecycle, so they are removed when the view is
     * destroyed.
     */
    override fun initListeners() {
        super.initListeners()
        // Local and mutable. A data update rewrites it, but the refresh lambda installed by
        // refreshPage keeps the value it was given, until the next refreshPage call installs a new
        // one.
        var stateId = uiOddsEventNew?.statusId
        // Runs once straight away with the current flag, which is null on a fresh fragment and
        // sets up the animated refresh.
        refreshPage(stateId, refreshingEnabled)
        // The parent switches refreshing on or off through this key. Each result reinstalls the
        // refresh behaviour with the latest stateId.
        parentFragmentManager.setFragmentResultListener("enableStatisticsRefreshingKey", viewLifecycleOwner) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableStatisticsRefreshing")
            refreshPage(stateId, refreshingEnabled)
        }
        // Delivers new data to the already created tab. A missing or mistyped parcelable is
        // ignored, because the read returns null.
        parentFragmentManager.setFragmentResultListener(
            "updateStatisticsTabKey",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.parcelableMy<StatisticsTabModel>("updateStatisticsTab")?.let {
                // Called before rebuilding, the same call initView makes before its first build.
                viewModel.fakeUpdating()
                // Captures the new status so that the next refreshPage call, triggered by the
                // enable key, decides against it.
                stateId = it.newOdds.statusId
                val question = it.newOdds
                val event = it.odds
                // Same team-to-participant mapping as in initView, starting again from 0 for each
                // update.
                var firstTeamId = 0L
                var secondTeamId = 0L
                (0 until question.participants.size).forEach {
                    if (question.participants[it].teamId == event.firstTeamId) firstTeamId = question.participants[it].id
                    if (question.participants[it].teamId == event.secondTeamId) secondTeamId = question.participants[it].id
                }
                // Rebuilds the rows for the new data and can switch the visible sport block if the
                // sport id changed.
                setupView(question, event, firstTeamId, secondTeamId)
            }
        }
    }
    /**
     * Sets how the pull-to-refresh layout behaves for the three states of the flag. In both
     * enabled states a pull asks the parent to reload only for live or expected events; every pull
     * calls fakeUpdating.
     */
    private fun refreshPage(stateId: Int?, refreshingEnabled: Boolean?) {
        when (refreshingEnabled) {
            // No flag yet: the layout gets the Lottie animation looping forever and a refresh
            // listener, but isEnabled is left as it was.
            null -> {
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                binding.refreshLayout.setOnRefreshListener {
                    // Only live or expected events ask the parent to reload the tabs; other
                    // statuses just run the fake update.
                    if (stateId == StatusesEvent.LIVE.id || stateId == StatusesEvent.EXPECTED.id) {
                        updateTabs()
                        viewModel.fakeUpdating()
                    } else viewModel.fakeUpdating()

                }
            }
            // Disabled: pulls are turned off and any running refresh indicator is cleared.
            false -> {
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.setRefreshing(false)
            }
            else -> {
                // Enabled: pulls are turned back on, and the animation is set inside the listener
                // rather than up front.
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.setOnRefreshListener {
                    // Setting refreshing to true and straight back to false clears the layout's
                    // own spinner at once; the shimmer shown by fakeUpdating then stands in for
                    // progress.
                    binding.refreshLayout.setRefreshing(true)
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                    binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                    binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                    if (stateId == StatusesEvent.LIVE.id || stateId == StatusesEvent.EXPECTED.id) {
                        updateTabs()
                        viewModel.fakeUpdating()
                    } else viewModel.fakeUpdating()

                }
            }
        }

    }
    /**
     * Sends a result with key refreshTabsDataKey to whichever listener the parent manager has
     * registered for it; nothing here waits for a reply.
     */
    private fun updateTabs() {
        setFragmentResult("refreshTabsDataKey", bundleOf("refreshTabsData" to true))
    }

    /**
     * Starts the shimmer animation and swaps visibility through the project's show extension:
     * shimmer on, content container off.
     */
    internal fun showShimmerEffect() {
        binding.apply {
            statisticsShimmer.startShimmer()
            statisticsShimmer.show(true)
            container.show(false)
        }
    }

    /**
     * Reverse of showShimmerEffect, and it also ends the pull-to-refresh indicator, so a finished
     * fake update clears both.
     */
    internal fun hideShimmerEffect() {
        binding.apply {
            refreshLayout.setRefreshing(false)
            statisticsShimmer.stopShimmer()
            statisticsShimmer.show(false)
            container.show(true)
        }
    }

}
