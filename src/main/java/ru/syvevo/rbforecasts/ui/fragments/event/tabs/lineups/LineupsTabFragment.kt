/*
 * Shows the lineups tab of an event screen, taking the current event from the activity-scoped
 * SharedViewModel and passing its football lineups to LineupsTabViewModel. The fragment then
 * renders whatever that view model emits. The lineups flow binds the coach block, the graphical
 * pitch view, the home and away tabs with starting and reserve lists, and the legend. The
 * pageProgress and emptyLineups flows switch between progress, placeholder and content. Each
 * eventInfo emission replaces ampEvent, sets up pull-to-refresh for the new status and feeds the
 * lineups again, so the view redraws. onResume and onPause bracket the view model's work with
 * update and close for the same event id.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UICoach
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import androidx.core.view.isVisible
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.lineups.Legends
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.football
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentLineupsLayoutBinding
import ru.syvevo.rbforecasts.databinding.GraphInfo2yCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoAutoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoBeatenPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoEnterBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoExitBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalPassBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoRCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoYCardBinding
import ru.syvevo.rbforecasts.databinding.LineupBottomTextBinding
import ru.syvevo.rbforecasts.databinding.LineupTabHomeBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrl
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.adapters.LineupStartedSinglePlayerAmpAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet

/**
 * The base class gets the view model and binding types; initView, initListeners and collectFlows
 * are its hooks, and the ampEvent field depends on the order in which it calls them.
 */
class LineupsTabFragment :
    FragmentBaseMVVM<LineupsTabViewModel, FragmentLineupsLayoutBinding>() {
    /**
     * Koin scopes this view model to the fragment, while sharedViewModel is scoped to the
     * activity, so it is the same instance the hosting event screen and its other tabs see.
     */
    override val viewModel: LineupsTabViewModel by viewModel()
    private val sharedViewModel by activityViewModel<SharedViewModel>()
    override val binding: FragmentLineupsLayoutBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentLineupsLayoutBinding::class.java
        )
    )
    /**
     * Set in initView (or first in the lineups collector) before onResume and onPause read it, then
     * replaced on every eventInfo emission, so later clicks, tab changes and close calls use the
     * latest event.
     */
    private lateinit var ampEvent: UIEventModel
    /**
     * Lazy fields live as long as the fragment, not its view, so onDestroyView detaches them and
     * the next initView attaches the same instances again. Both lists are filled from the same
     * rows: this one from started and the next from reserve.
     */
    private val startedPlayerAdapter by lazy { LineupStartedSinglePlayerAmpAdapter() }
    private val reservedPlayerAdapter by lazy { LineupStartedSinglePlayerAmpAdapter() }
    /**
     * Stays null until an eventInfo emission maps to the LIVE or EXPECTED status id, then is true.
     */
    private var refreshingEnabled: Boolean? = null

    override fun initView() {
        // Falls back to an empty UIEventModel when the shared flow has no event yet, so the
        // lateinit field is always set after this line.
        ampEvent = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        // football() converts the raw lineups; when the event has none, null is passed and the
        // lineups collector skips that emission.
        viewModel.setAmpLineups(ampEvent.lineupsNew?.football())
        with(binding) {
            // The refresh animation loops without end until something clears isRefreshing, which
            // the pageProgress collector does once loading ends.
            refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            with(lineupsRv) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = startedPlayerAdapter
            }
            with(lineupsRvReserve) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = reservedPlayerAdapter
            }
        }

    }

    /**
     * The adapters outlive the view, so they are cut loose from the RecyclerViews before the view
     * is torn down.
     */
    override fun onDestroyView() {
        binding.lineupsRv.adapter = null
        binding.lineupsRvReserve.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, paired with close in onPause, so the view model's work for this
        // event stops whenever the tab is not visible.
        viewModel.update(ampEvent.newStatus, ampEvent.id, ampEvent.eventSportEeid)
    }

    override fun onPause() {
        super.onPause()
        viewModel.close(ampEvent.id, ampEvent.eventSportEeid)
    }

    override fun collectFlows() {
        // Each flow is collected in the view lifecycle scope, only while the fragment is added
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission rebinds the whole tab; it runs after initView and on every later
                // setAmpLineups call from eventInfo or initListeners.
                viewModel.lineups.collect { lineup ->
                    val uiLineups = lineup ?: return@collect
                    // Runs before initView when a recreated fragment finds lineups in its kept view model.
                    if (!::ampEvent.isInitialized) ampEvent = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
                    // Home data is bound up front because the first tab added in bindTeamsData is
                    // selected before its listener is attached, so onTabSelected does not fire for
                    // it.
                    bindCoachData(ampEvent.teamHome.coach)
                    binding.graphicalLineupsView.setData(ampEvent, false, ampEvent.teamHome, ampEvent.teamAway)
                    bindTeamsData(ampEvent.teamHome, ampEvent.teamAway, uiLineups)
                    bindBottomData(uiLineups.usedLegends)
                    // Live and finished events show confirmed lineups; others the expected ones.
                    when (ampEvent.newStatus) {
                        UIStatus.LIVE, UIStatus.IS_OVER -> {
                            binding.lineupsTitle.text = getString(R.string.confirmed_lineups)
                            binding.expectedInfoImg.invisible()
                            // The flag passed to logShowBlock tells confirmed (true) from expected
                            // (false) lineups for the same event id.
                            viewModel.logShowBlock(true, ampEvent.id)
                        }
                        else -> {
                            binding.lineupsTitle.text = getString(R.string.expected_starting_lineups)
                            binding.expectedInfoImg.show(true)
                            viewModel.logShowBlock(false, ampEvent.id)
                        }
                    }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Progress and content never show together; the pull-to-refresh spinner is stopped
                // only when loading ends, not when it starts.
                viewModel.pageProgress.collect { isShow ->
                    if (!isShow) binding.refreshLayout.isRefreshing = false
                    binding.lineupsProgress.isVisible = isShow
                    binding.lineupsContainerScroll.isVisible = !isShow
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The empty placeholder and the lineups container are mutually exclusive.
                viewModel.emptyLineups.collect { isEmpty ->
                    binding.emptyLineupsContainer.isVisible = isEmpty
                    binding.lineupsContainer.isVisible = !isEmpty
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The info click listener is set again on each emission and reads ampEvent when
                // clicked, so it reports the event current at click time. It is set before the
                // null check, so even a null emission installs it.
                sharedViewModel.eventInfo.collect { status ->
                    binding.expectedInfoImg.setOnClickListener {
                        context?.let { context ->
                            InfoBottomSheet.newInstance(
                                header = context.getString(R.string.expected_starting_lineups),
                                info = context.getString(R.string.info_expected_starting_lineups)
                            ).show(
                                parentFragmentManager, "TAG"
                            )
                        }
                        viewModel.logClickInfo(ampEvent.id)
                    }
                    // A null emission keeps the previous ampEvent and skips the refresh setup and
                    // lineups update below.
                    ampEvent = status?.ampEvent ?: return@collect

                    // Only live and not-started events can be refreshed. For example, IS_OVER maps
                    // to null, and refreshPage(null, false) disables the refresh layout, while
                    // LIVE maps to StatusesEvent.LIVE.id and enables it with a listener that asks
                    // the parent to reload the tabs.
                    val statusId = when (ampEvent.newStatus) {
                        UIStatus.LIVE -> StatusesEvent.LIVE.id
                        UIStatus.NOT_STARTED -> StatusesEvent.EXPECTED.id
                        else -> null
                    }
                    if (statusId == null) {
                        refreshPage(null, false)
                    } else {
                        refreshingEnabled = true
                        refreshPage(statusId, true)
                    }

                    // Feeding the lineups again makes the lineups collector redraw with the
                    // ampEvent just stored.
                    viewModel.setAmpLineups(ampEvent.lineupsNew?.football())

                }
            }
        }
    }

    /**
     * Called on every lineups emission, so it rebuilds the tabs from scratch and fills both lists
     * with home rows, the side shown by the first tab. mapNotNull drops rows whose home entry is
     * null. When started or reserve is null, that header and list are not touched and keep
     * whatever state the layout or an earlier call left them in.
     */
    fun bindTeamsData(teamHome: UITeamHomeAway, teamAway: UITeamHomeAway, lineup: UILineups) {
        lineup.started?.let {
            binding.firstHeaderTeams.headerTv.show(true)
            binding.lineupsRv.show(true)
            binding.firstHeaderTeams.headerTv.text = getString(R.string.starting_lineups)
            val items = it.mapNotNull { it.home }
            startedPlayerAdapter.submitList(items)
        }
        lineup.reserve?.let {
            binding.secondHeaderTeams.headerTv.show(true)
            binding.lineupsRvReserve.show(true)
            binding.secondHeaderTeams.headerTv.text = getString(R.string.reserved)
            val items = it.mapNotNull { it.home }
            reservedPlayerAdapter.submitList(items)
        }

        // Clearing listeners and tabs first stops repeated calls from stacking duplicate tabs or
        // firing old listeners that hold an earlier lineup.
        binding.lineupTabs.clearOnTabSelectedListeners()
        binding.lineupTabs.removeAllTabs()
        // The Russian name wins whenever it is non-empty; only an empty nameRu falls back to
        // nameEn.
        val homeTeamName =
            if (teamHome.nameRu.isNotEmpty()) teamHome.nameRu else teamHome.nameEn
        val awayTeamName =
            if (teamAway.nameRu.isNotEmpty()) teamAway.nameRu else teamAway.nameEn

        // Inflated without a parent; TabLayout becomes the parent when the view is set as the
        // tab's custom view.
        val homeTeamB = LineupTabHomeBinding.inflate(LayoutInflater.from(binding.root.context))
        val awayTeamB = LineupTabHomeBinding.inflate(LayoutInflater.from(binding.root.context))

        homeTeamB.homeName.text = homeTeamName
        homeTeamB.logo.loadImageFromUrl(teamHome.logo)
        awayTeamB.homeName.text = awayTeamName
        awayTeamB.logo.loadImageFromUrl(teamAway.logo)

        val homeTeamTab = binding.lineupTabs.newTab().setCustomView(homeTeamB.root)
        val awayTeamTab = binding.lineupTabs.newTab().setCustomView(awayTeamB.root)

        binding.lineupTabs.addTab(homeTeamTab)
        binding.lineupTabs.addTab(awayTeamTab)

        binding.coachHeaderTeams.headerTv.show(true)
        binding.coachHeaderTeams.headerTv.text = getString(R.string.coaches)

        // Position 0 is the home tab and position 1 the away tab, matching the order of addTab
        // above. The lists come from the lineup captured in this call, while the coach is read
        // from ampEvent at the moment of selection.
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        bindCoachData(ampEvent.teamHome.coach)
                        lineup.started?.let {
                            binding.firstHeaderTeams.headerTv.show(true)
                            binding.lineupsRv.show(true)
                            binding.firstHeaderTeams.headerTv.text =
                                getString(R.string.starting_lineups)
                            val items = it.mapNotNull { it.home }
                            startedPlayerAdapter.submitList(items)
                        }
                        lineup.reserve?.let {
                            binding.secondHeaderTeams.headerTv.show(true)
                            binding.lineupsRvReserve.show(true)
                            binding.secondHeaderTeams.headerTv.text = getString(R.string.reserved)
                            val items = it.mapNotNull { it.home }
                            reservedPlayerAdapter.submitList(items)
                        }
                    }
                    1 -> {
                        bindCoachData(ampEvent.teamAway.coach)
                        lineup.started?.let {
                            binding.firstHeaderTeams.headerTv.show(true)
                            binding.lineupsRv.show(true)
                            binding.firstHeaderTeams.headerTv.text =
                                getString(R.string.starting_lineups)
                            // Away rows are taken from the same started list; rows with a null
                            // away entry are dropped, so the two sides can show different counts.
                            val items = it.mapNotNull { it.away }
                            startedPlayerAdapter.submitList(items)
                        }
                        lineup.reserve?.let {
                            binding.secondHeaderTeams.headerTv.show(true)
                            binding.lineupsRvReserve.show(true)
                            binding.secondHeaderTeams.headerTv.text = getString(R.string.reserved)
                            val items = it.mapNotNull { it.away }
                            reservedPlayerAdapter.submitList(items)
                        }
                    }
                }
            }

            // Reselecting the current tab does not rebind anything.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        }
        binding.lineupTabs.addOnTabSelectedListener(listener)

    }

    /**
     * Rebuilds the legend under the lineups. Each of ten containers is emptied, then gets an icon
     * view followed by a text label, so repeated calls do not stack entries. The children are
     * inflated with attachToParent false so they get the container's layout params, and are then
     * added by hand in icon-then-label order.
     */
    fun bindBottomData(usedLegends: Legends) = with(binding) {
        with(lineupBottom) {
            infoYCard.removeAllViews()
            val infoGraphBinding = GraphInfoYCardBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoYCard, false
            )
            val textBinding = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoYCard, false
            )
            textBinding.bottomItemTitle.text = getString(R.string.graph_info_y_card)
            infoYCard.addView(infoGraphBinding.root)
            infoYCard.addView(textBinding.root)

            infoRCard.removeAllViews()
            val infoGraphBinding1 = GraphInfoRCardBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoRCard, false
            )
            val textBinding1 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoRCard, false
            )
            textBinding1.bottomItemTitle.text = getString(R.string.graph_info_r_card)
            infoRCard.addView(infoGraphBinding1.root)
            infoRCard.addView(textBinding1.root)

            info2yCard.removeAllViews()
            val infoGraphBinding2 = GraphInfo2yCardBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                info2yCard, false
            )
            val textBinding2 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                info2yCard, false
            )
            textBinding2.bottomItemTitle.text = getString(R.string.graph_info_2y_card)
            info2yCard.addView(infoGraphBinding2.root)
            info2yCard.addView(textBinding2.root)

            infoGoalPass.removeAllViews()
            val infoGraphBinding3 = GraphInfoGoalPassBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoGoalPass, false
            )
            // The legend shows only the icon, so the count badge of the goal-pass graphic is
            // hidden.
            infoGraphBinding3.countTv.show(false)
            val textBinding3 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoGoalPass, false
            )
            textBinding3.bottomItemTitle.text = getString(R.string.graph_info_goal_pass)
            infoGoalPass.addView(infoGraphBinding3.root)
            infoGoalPass.addView(textBinding3.root)

            infoBeatenPenalty.removeAllViews()
            val infoGraphBinding4 = GraphInfoBeatenPenaltyBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoBeatenPenalty, false
            )
            infoGraphBinding4.countTv.show(false)
            val textBinding4 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoBeatenPenalty, false
            )
            textBinding4.bottomItemTitle.text = getString(R.string.graph_info_beaten_penalty)
            infoBeatenPenalty.addView(infoGraphBinding4.root)
            infoBeatenPenalty.addView(textBinding4.root)

            infoEnter.removeAllViews()
            val infoGraphBinding5 = GraphInfoEnterBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoEnter, false
            )
            val textBinding5 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoEnter, false
            )
            textBinding5.bottomItemTitle.text = getString(R.string.graph_info_enter)
            infoEnter.addView(infoGraphBinding5.root)
            infoEnter.addView(textBinding5.root)

            infoExit.removeAllViews()
            val infoGraphBinding6 = GraphInfoExitBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoExit, false
            )
            val textBinding6 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoExit, false
            )
            textBinding6.bottomItemTitle.text = getString(R.string.graph_info_exit)
            infoExit.addView(infoGraphBinding6.root)
            infoExit.addView(textBinding6.root)

            infoGoal.removeAllViews()
            val infoGraphBinding7 = GraphInfoGoalBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoGoal, false
            )
            infoGraphBinding7.countTv.show(false)
            val textBinding7 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoGoal, false
            )
            textBinding7.bottomItemTitle.text = getString(R.string.graph_info_goal)
            infoGoal.addView(infoGraphBinding7.root)
            infoGoal.addView(textBinding7.root)

            infoAutoGoal.removeAllViews()
            val infoGraphBinding8 = GraphInfoAutoGoalBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoAutoGoal, false
            )
            // Auto goal hides both its count text and the card behind it, leaving only the icon.
            infoGraphBinding8.countTv.show(false)
            infoGraphBinding8.countCard.show(false)
            val textBinding8 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context), infoAutoGoal, false
            )
            textBinding8.bottomItemTitle.text = getString(R.string.graph_info_auto_goal)
            infoAutoGoal.addView(infoGraphBinding8.root)
            infoAutoGoal.addView(textBinding8.root)

            infoMissedPenalty.removeAllViews()
            val infoGraphBinding9 = GraphInfoMissedPenaltyBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context),
                infoMissedPenalty, false
            )
            // Missed penalty hides its count text and card the same way as auto goal.
            infoGraphBinding9.countTv.show(false)
            infoGraphBinding9.countCard.show(false)
            val textBinding9 = LineupBottomTextBinding.inflate(
                LayoutInflater.from(lineupBottom.root.context), infoMissedPenalty, false
            )
            textBinding9.bottomItemTitle.text = getString(R.string.graph_info_missed_penalty)
            infoMissedPenalty.addView(infoGraphBinding9.root)
            infoMissedPenalty.addView(textBinding9.root)

        }
    }

    /**
     * Prefers nameRu and falls back to nameEn when it is empty. If both are empty, it shows "--"
     * and hides the logo, photo and flag. For example, an empty nameRu with a non-empty nameEn
     * shows the English name with the photo loaded.
     */
    fun bindCoachData(coach: UICoach) = with(binding) {
        val nameCoach = coach.nameRu.ifEmpty { coach.nameEn }
        if (nameCoach.isEmpty()) {
            with(lineupCoaches) {
                this.nameCoach.text = "--"
                coachLogo.show(false)
                coachPhoto.show(false)
                coachFlag.show(false)
            }
        } else {
            with(lineupCoaches) {
                this.nameCoach.text = nameCoach
                coachLogo.show(true)
                coachPhoto.show(true)
                // Sizes are in dp converted to pixels through px; the photo is 32 by 32 and the
                // flag below is 12 by 12, both filling their bounds.
                coachPhoto.loadImageFromUrlWithSize(coach.urlPhoto, 32.px, 32.px, Scale.FILL)
                // An empty flag URL hides the flag instead of loading nothing into it; the photo
                // is loaded even when its URL is empty.
                if (coach.countryFlag.isEmpty()) {
                    coachFlag.show(false)
                } else {
                    coachFlag.loadImageFromUrlWithSize(coach.countryFlag, 12.px, 12.px, Scale.FILL)
                    coachFlag.show(true)
                }
            }
        }
    }

    /**
     * Has three modes. With enabled true, it turns the layout on and installs a listener that
     * posts the refresh result for LIVE or EXPECTED ids and otherwise calls fakeUpdating. With
     * enabled false, it turns the layout off and stops any running spinner. With null, it leaves
     * the enabled state alone, resets the animation and installs the same status-based listener.
     */
    private fun refreshPage(statusId: Int?, enabled: Boolean?) {
        if (enabled != null) {
            if (enabled) {
                binding.refreshLayout.setEnabled(true)
                // Replaces the listener set in initListeners; the statusId captured here decides
                // what each later pull does.
                binding.refreshLayout.setOnRefreshListener {
                    // The spinner is started and stopped at once, so the pull itself ends right
                    // away, and any real loading state comes from the pageProgress collector.
                    binding.refreshLayout.setRefreshing(true)
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                    binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                    binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                    when (statusId) {
                        StatusesEvent.LIVE.id -> {
                            updateTabs()
                        }
                        StatusesEvent.EXPECTED.id -> {
                            updateTabs()
                        }
                        else -> {
                            viewModel.fakeUpdating()
                        }
                    }
                }
            } else {
                // Disabled pulling plus setRefreshing(false) leaves no spinner running for events
                // that cannot be refreshed.
                binding.refreshLayout.setEnabled(false)
                binding.refreshLayout.setRefreshing(false)
            }
        } else {
            binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            binding.refreshLayout.setOnRefreshListener {
                when (statusId) {
                    StatusesEvent.LIVE.id -> {
                        updateTabs()
                    }
                    StatusesEvent.EXPECTED.id -> {
                        updateTabs()
                    }
                    else -> {
                        viewModel.fakeUpdating()
                    }
                }
            }
        }
    }

    /**
     * Posts a fragment result through the parent fragment manager under "refreshTabsDataKey".
     * Whatever fragment listens for that key decides how the tabs reload; this fragment does not
     * reload anything itself.
     */
    private fun updateTabs() {
        setFragmentResult(
            "refreshTabsDataKey", bundleOf(
                "refreshTabsData" to true
            )
        )
    }

    /**
     * Installs the default refresh listener, which calls fakeUpdating and stops the spinner at
     * once until an eventInfo emission replaces it. It also feeds the lineups again, reading
     * ampEvent, so it needs initView or the lineups collector to have set that field first.
     */
    override fun initListeners() {
        with(binding) {
            expectedInfoImg.setOnClickListener {
                context?.let { context ->
                    InfoBottomSheet.newInstance(
                        header = context.getString(R.string.expected_starting_lineups),
                        info = context.getString(R.string.info_expected_starting_lineups)
                    ).show(
                        parentFragmentManager, "TAG"
                    )
                }
                viewModel.logClickInfo(ampEvent.id)
            }
            refreshLayout.setOnRefreshListener {
                viewModel.fakeUpdating()
                refreshLayout.setRefreshing(false)
            }
        }
        viewModel.setAmpLineups(ampEvent.lineupsNew?.football())
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its event from the shared view model, not from a
         * bundle.
         */
        fun newInstance() = LineupsTabFragment()
    }

}
