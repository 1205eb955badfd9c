/*
 * Shows the hockey lineups tab of an event. The event is read from a view model scoped to the
 * activity, its hockey lineups are handed to this tab's view model, and the collected lineups flow
 * then fills the graphical rink view, four line lists, a reserve list, team headers, coach rows
 * and a legend strip. The event is held in ampEvent, which initView sets and which the resume,
 * pause, listener and flow code all read, so initView has to run before any of them. Updates start
 * in onResume and stop in onPause, and the progress and empty flows decide which container is
 * visible.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UICoach
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.lineups.Legends
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.model.lineups.hockey
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentLineupsHockeyFragmentBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyAssistBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyPenaltyBinding
import ru.syvevo.rbforecasts.databinding.LineupBottomTextBinding
import ru.syvevo.rbforecasts.extensions.abbreviationCapitalLetters
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.adapters.LineupHockeyPlayerAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.adapters.LineupReservedSinglePlayerAdapter

class LineupsHockeyTabFragment :
    FragmentBaseMVVM<LineupsHockeyTabViewModel, FragmentLineupsHockeyFragmentBinding>() {

    companion object {

        /**
         * Takes no arguments, because the event comes from the shared view model rather than from
         * fragment arguments.
         */
        fun newInstance() = LineupsHockeyTabFragment()
    }

    /**
     * Wraps the generated binding's bind function, so the binding is created from the view the
     * fragment already has rather than by inflating a new one.
     */
    override val binding: FragmentLineupsHockeyFragmentBinding by viewBinding(
        FragmentInflateViewBinder(FragmentLineupsHockeyFragmentBinding::class.java)::bind
    )

    /**
     * Scoped to the activity, so every tab of the event screen reads the same event info.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Scoped to this fragment and holds the lineups, progress and empty-state flows for this tab
     * only.
     */
    override val viewModel: LineupsHockeyTabViewModel by viewModel()

    /**
     * The current event. It is replaced each time the shared event flow emits a non-null event, so
     * later redraws and listeners read the newest event.
     */
    private lateinit var ampEvent: UIEventModel

    private var refreshingEnabled: Boolean? = null

    /**
     * There is one adapter per hockey line. Each is created lazily and kept for the fragment's
     * life, and onDestroyView detaches them from their lists so the destroyed views are not held.
     */
    private val line1Adapter by lazy { LineupHockeyPlayerAdapter() }
    private val line2Adapter by lazy { LineupHockeyPlayerAdapter() }
    private val line3Adapter by lazy { LineupHockeyPlayerAdapter() }
    private val line4Adapter by lazy { LineupHockeyPlayerAdapter() }
    /**
     * Adapter for the reserve players, shown as a single column.
     */
    private val reservedPlayerAdapter: LineupReservedSinglePlayerAdapter by lazy { LineupReservedSinglePlayerAdapter() }

    override fun initView() = with(binding) {
        // Falls back to a default event when the shared flow has no value yet, so ampEvent is
        // initialized before onResume or onPause read its id.
        ampEvent = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        // This may pass null when the event carries no lineups; the lineups collector skips null
        // emissions.
        viewModel.setAmpLineups(ampEvent.lineupsNew?.hockey())

        // Pull-to-refresh plays a looping Lottie animation whose JSON name comes from a string
        // resource.
        refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
        refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)

        // Every list scrolls vertically in top-to-bottom order.
        line1Rv.layoutManager = LinearLayoutManager(line1Rv.context, RecyclerView.VERTICAL, false)
        line1Rv.adapter = line1Adapter
        line2Rv.layoutManager = LinearLayoutManager(line2Rv.context, RecyclerView.VERTICAL, false)
        line2Rv.adapter = line2Adapter
        line3Rv.layoutManager = LinearLayoutManager(line3Rv.context, RecyclerView.VERTICAL, false)
        line3Rv.adapter = line3Adapter
        line4Rv.layoutManager = LinearLayoutManager(line4Rv.context, RecyclerView.VERTICAL, false)
        line4Rv.adapter = line4Adapter
        lineupsRvReserve.layoutManager =
            LinearLayoutManager(lineupsRvReserve.context, RecyclerView.VERTICAL, false)
        lineupsRvReserve.adapter = reservedPlayerAdapter
    }

    /**
     * The adapters are cleared before calling super, so each RecyclerView drops its adapter while
     * the binding is still reachable.
     */
    override fun onDestroyView() {
        binding.line1Rv.adapter = null
        binding.line2Rv.adapter = null
        binding.line3Rv.adapter = null
        binding.line4Rv.adapter = null
        binding.lineupsRvReserve.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Starts updates for this event each time the tab becomes visible, passing its status and
        // both ids.
        viewModel.update(
            newStatus = ampEvent.newStatus,
            id = ampEvent.id,
            eventSportEeid = ampEvent.eventSportEeid,
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with update in onResume; it stops updates for the same event id when the tab
        // leaves the foreground.
        viewModel.close(
            id = ampEvent.id,
            eventSportEeid = ampEvent.eventSportEeid,
        )
    }

    // Collects the flow on the view lifecycle while the fragment is added
    private inline fun <T> launchAndCollect(flow: Flow<T>, crossinline action: suspend (T) -> Unit) {
        // Without the isAdded check, viewLifecycleOwner could be read while no view exists, which
        // throws an IllegalStateException.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle pauses collection when the view lifecycle drops below STARTED
                // and resumes it afterwards, so the UI is only touched while the view is visible.
                flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action(it) }
            }
        }
    }

    override fun collectFlows() {
        // Each non-null lineups value redraws the whole tab, using whatever ampEvent holds at that
        // moment.
        launchAndCollect(viewModel.lineups) {
            val hockeyLineups = it ?: return@launchAndCollect
            with(binding) {
                // The teams passed here come from the event, not from the lineups value.
                graphicalLineupsView.setData(
                    ampEvent,
                    false,
                    ampEvent.teamHome,
                    ampEvent.teamAway
                )
                bindTeamsData(ampEvent.teamHome, ampEvent.teamAway)

                // A section and its header are made visible only when that line is non-null; when
                // it is null, nothing here changes the section.
                if (hockeyLineups.line1 != null) {
                    line1HeaderTeams.headerTv.show(true)
                    line1Rv.show(true)
                    line1HeaderTeams.headerTv.text = getString(R.string.link1_str)
                    line1Adapter.submitList(hockeyLineups.line1)
                }
                if (hockeyLineups.line2 != null) {
                    line2HeaderTeams.headerTv.show(true)
                    line2Rv.show(true)
                    line2HeaderTeams.headerTv.text = getString(R.string.link2_str)
                    line2Adapter.submitList(hockeyLineups.line2?.drop(1))
                }
                if (hockeyLineups.line3 != null) {
                    line3HeaderTeams.headerTv.show(true)
                    line3Rv.show(true)
                    line3HeaderTeams.headerTv.text = getString(R.string.link3_str)
                    line3Adapter.submitList(hockeyLineups.line3?.drop(1))
                }
                if (hockeyLineups.line4 != null) {
                    line4HeaderTeams.headerTv.show(true)
                    line4Rv.show(true)
                    line4HeaderTeams.headerTv.text = getString(R.string.link4_str)
                    line4Adapter.submitList(hockeyLineups.line4?.drop(1))
                }
                if (hockeyLineups.reserve != null) {
                    reserveHeaderTeams.headerTv.show(true)
                    lineupsRvReserve.show(true)
                    reserveHeaderTeams.headerTv.text = getString(R.string.reserved)
                    reservedPlayerAdapter.submitList(hockeyLineups.reserve)
                }

                // The coach header is shown every time, even when both coach rows end up showing
                // the placeholder.
                coachHeaderTeams.headerTv.show(true)
                coachHeaderTeams.headerTv.text = getString(R.string.coaches)
                // The home coach fills the first row. Its name and flag are taken from the event's
                // team coach.
                bindCoachData(
                    hockeyLineups.coach?.home,
                    lineupCoaches.firstCoach,
                    lineupCoaches.firstCoachNumber,
                    lineupCoaches.firstCoachFlag,
                    ampEvent.teamHome.coach
                )
                bindCoachData(
                    hockeyLineups.coach?.away,
                    lineupCoaches.secondCoach,
                    lineupCoaches.secondCoachNumber,
                    lineupCoaches.secondCoachFlag,
                    ampEvent.teamAway.coach
                )

                bindBottomData(hockeyLineups.usedLegends)

                // LIVE and IS_OVER mean the lineups are confirmed. Every other status, for example
                // a match that has not started, gets the expected-lineups title. The boolean
                // passed to logShowBlock follows the same choice.
                when (ampEvent.newStatus) {
                    UIStatus.LIVE,
                    UIStatus.IS_OVER -> {
                        lineupsTitle.text = getString(R.string.confirmed_lineups)
                        viewModel.logShowBlock(true, ampEvent.id)
                    }

                    else -> {
                        viewModel.logShowBlock(false, ampEvent.id)
                        lineupsTitle.text = getString(R.string.expected_starting_lineups)
                    }
                }
            }
        }
        // When progress is true, the spinner shows and the scroll container is hidden. When it is
        // false, the reverse happens and any running pull-to-refresh animation is stopped.
        launchAndCollect(viewModel.pageProgress) {
            val state = it ?: return@launchAndCollect
            with(binding) {
                if (!state) refreshLayout.isRefreshing = false
                lineupsProgress.isVisible = state
                lineupsContainerScroll.isGone = state
            }
        }
        // When the lineups are empty, only the empty placeholder is shown; otherwise the lineups
        // container is shown.
        launchAndCollect(viewModel.emptyLineups) {
            val lineupsIsEmpty = it ?: return@launchAndCollect
            with(binding) {
                emptyLineupsContainer.isVisible = lineupsIsEmpty
                lineupsContainer.isGone = lineupsIsEmpty
            }
        }
        // Keeps ampEvent in step with the shared event. New lineups are forwarded only when
        // non-null and non-empty, so an event update without lineups leaves the ones already shown
        // in place.
        launchAndCollect(sharedViewModel.eventInfo) {
            val eventInfo = it ?: return@launchAndCollect
            ampEvent = eventInfo.ampEvent ?: return@launchAndCollect
            val lineups = ampEvent.lineupsNew?.hockey()
            if (lineups != null && !lineups.isEmpty) viewModel.setAmpLineups(lineups)
        }
    }

    override fun initListeners() {
        // The spinner is stopped right after calling fakeUpdating, so the pull gesture does not
        // wait on anything that call starts.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fakeUpdating()
            with(binding.refreshLayout) { isRefreshing = false }
        }
        // Selecting a tab redraws the graphical view for the chosen line; reselecting or
        // unselecting a tab does nothing.
        binding.linkTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setupView()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        viewModel.setAmpLineups(ampEvent.lineupsNew?.hockey())
    }

    private fun setupView() {
        when (binding.linkTabs.selectedTabPosition) {
            0 -> binding.graphicalLineupsView.setLine(1)
            1 -> binding.graphicalLineupsView.setLine(2)
            2 -> binding.graphicalLineupsView.setLine(3)
            3 -> binding.graphicalLineupsView.setLine(4)
        }
        binding.graphicalLineupsView.setData(ampEvent, false, ampEvent.teamHome, ampEvent.teamAway)
    }

    private fun bindTeamsData(
        teamHome: UITeamHomeAway,
        teamAway: UITeamHomeAway,
    ) = with(binding.lineupTeams) {
        // The Russian name is preferred, and the English name is used when it is empty. For
        // example, an empty nameRu with nameEn present yields nameEn, which also feeds the
        // abbreviation.
        val teamHomeName = if (teamHome.nameRu.isNotEmpty()) teamHome.nameRu else teamHome.nameEn
        val teamAwayName = if (teamAway.nameRu.isNotEmpty()) teamAway.nameRu else teamAway.nameEn
        firstTeamLogoTv.text = teamHomeName.abbreviationCapitalLetters
        firstTeamNameTv.text = teamHomeName
        // Without a logo URL, the abbreviation text stands in for the image. With a URL, the image
        // is loaded and the text is hidden.
        if (teamHome.logo.isEmpty()) {
            firstTeamLogoTv.show(true)
        } else {
            firstTeamLogo.loadImageFromUrl(teamHome.logo)
            firstTeamLogoTv.show(false)
        }
        secondTeamLogoTv.text = teamAwayName.abbreviationCapitalLetters
        secondTeamNameTv.text = teamAwayName
        if (teamAway.logo.isEmpty()) {
            secondTeamLogoTv.show(true)
        } else {
            secondTeamLogo.loadImageFromUrl(teamAway.logo)
            secondTeamLogoTv.show(false)
        }
    }

    /**
     * Builds the legend strip from four blocks: goal, penalty, missed penalty and assist. Each
     * block is an icon binding with its count hidden, followed by a title row. Each container is
     * emptied first, so repeated lineups emissions do not stack duplicate legend views.
     */
    private fun bindBottomData(usedLegends: Legends) = with(binding.lineupBottom) {
        infoGoalHockey.removeAllViews()
        // attachToRoot is false because the views are added to the container explicitly below,
        // after their count and title are set.
        val goal = GraphInfoHockeyGoalBinding.inflate(
            LayoutInflater.from(root.context),
            infoGoalHockey,
            false
        )
        goal.countTv.show(false)
        val goalText = LineupBottomTextBinding.inflate(
            LayoutInflater.from(root.context),
            infoGoalHockey,
            false
        )
        goalText.bottomItemTitle.text = getString(R.string.graph_info_goal)

        infoGoalHockey.run {
            addView(goal.root)
            addView(goalText.root)
        }

        infoPenaltyHockey.removeAllViews()
        val penalty = GraphInfoHockeyPenaltyBinding.inflate(
            LayoutInflater.from(root.context),
            infoPenaltyHockey,
            false
        )
        penalty.countTv.show(false)
        val penaltyText = LineupBottomTextBinding.inflate(
            LayoutInflater.from(root.context),
            infoPenaltyHockey,
            false
        )
        penaltyText.bottomItemTitle.text = getString(R.string.graph_info_hockey_penalty)

        infoPenaltyHockey.run {
            addView(penalty.root)
            addView(penaltyText.root)
        }

        infoMissedPenaltyHockey.removeAllViews()
        val missed = GraphInfoHockeyMissedPenaltyBinding.inflate(
            LayoutInflater.from(root.context),
            infoMissedPenaltyHockey,
            false
        )
        missed.countTv.show(false)
        val missedText = LineupBottomTextBinding.inflate(
            LayoutInflater.from(root.context),
            infoMissedPenaltyHockey,
            false
        )
        missedText.bottomItemTitle.text = getString(R.string.graph_info_hockey_missed_penalty)

        infoMissedPenaltyHockey.run {
            addView(missed.root)
            addView(missedText.root)
        }

        infoAssist.removeAllViews()
        val assist = GraphInfoHockeyAssistBinding.inflate(
            LayoutInflater.from(root.context),
            infoAssist,
            false
        )
        assist.countTv.show(false)
        val assistText = LineupBottomTextBinding.inflate(
            LayoutInflater.from(root.context),
            infoAssist,
            false
        )
        assistText.bottomItemTitle.text = getString(R.string.graph_info_hockey_assist)

        infoAssist.run {
            addView(assist.root)
            addView(assistText.root)
        }
    }

    /**
     * The name uses nameRu and falls back to nameEn. If both are empty, the row shows "--" and the
     * flag is hidden, and the method stops there. A name without a flag URL also hides the flag.
     * Otherwise the flag is loaded at 20.px by 20.px with Scale.FILL and then shown.
     */
    private fun bindCoachData(
        participant: UIParticipantModel?,
        playerNameTv: TextView,
        playerNumberTv: TextView,
        playerFlag: ImageView,
        coach: UICoach
    ) {
        val coachName = coach.nameRu.ifEmpty { coach.nameEn }
        if (coachName.isEmpty()) {
            playerNameTv.text = "--"
            playerFlag.show(false)
            return
        }
        playerNameTv.text = coachName
        if (coach.countryFlag.isEmpty()) {
            playerFlag.show(false)
            return
        }
        playerFlag.loadImageFromUrlWithSize(
            url = coach.countryFlag,
            width = 20.px,
            height = 20.px,
            scale = Scale.FILL
        )
        playerFlag.show(true)
    }

    private fun refreshPage(statusId: Int?, enabled: Boolean?) {
        if (enabled == null) {
            binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            binding.refreshLayout.setOnRefreshListener {
                when (statusId) {
                    StatusesEvent.LIVE.id, StatusesEvent.EXPECTED.id -> updateTabs()
                    else -> viewModel.fakeUpdating()
                }
            }
        } else {
            when (enabled) {
                true -> {
                    binding.refreshLayout.isEnabled = true
                    binding.refreshLayout.setOnRefreshListener {
                        with(binding.refreshLayout) {
                            isRefreshing = true
                            isRefreshing = false
                            setLottieAnimation(getString(R.string.refresh_logo_json))
                            setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                            setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                        }
                        when (statusId) {
                            StatusesEvent.LIVE.id, StatusesEvent.EXPECTED.id -> updateTabs()
                            else -> viewModel.fakeUpdating()
                        }
                    }
                }

                false -> {
                    with(binding.refreshLayout) {
                        isEnabled = false
                        isRefreshing = false
                    }
                }
            }
        }
    }

    private fun updateTabs() {
        setFragmentResult("refreshTabsDataKey", bundleOf("refreshTabsData" to true))
    }
}
