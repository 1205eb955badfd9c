/*
 * Shows one sports event on a single screen. It picks a sport-specific header and toolbar, loads
 * the event through EventViewModel, and builds a ViewPager2 of tab fragments from the first full
 * event. The fragment and its tabs talk through fragment-result keys on two managers,
 * childFragmentManager and the activity's supportFragmentManager. Tabs ask for navigation,
 * refreshes or FAB changes, and the fragment sends update statuses and refresh-enable flags back
 * to them. Flow collectors and tab selection write shared fields such as statusId, currentTabName,
 * inForecastsTab and hasContests, and the app-bar offset listener reads them to decide FAB, header
 * and refresh behaviour.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.StatisticsTabModel
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.utils.Constants as DomainConstants
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentEventBinding
import ru.syvevo.rbforecasts.extensions.enforceSingleScrollDirection
import ru.syvevo.rbforecasts.extensions.findFragmentByClass
import ru.syvevo.rbforecasts.extensions.getRecyclerView
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import com.google.android.material.snackbar.Snackbar
import ru.syvevo.domain.model.contests.UIContestsModel.Companion.convertToEventTabModel
import ru.syvevo.rbforecasts.extensions.styleByCountTabs
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.EventViewPagerAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base.AboutMatchFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base.MatchesInContestsAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview.PreviewTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts.ForecastsTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.h2h.H2hTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.LineupsHockeyTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.LineupsTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.football.StatisticsFootballTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.hockey.StatisticsHockeyTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.TournamentTableTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football.TournamentTableFootballTabFragment
import ru.syvevo.rbforecasts.utils.correctSlug

/**
 * Base class hooks used here are initView, initListeners and collectFlows. onStop, onPause and
 * onResume are overridden to manage the socket, the dialog and the FAB state.
 */
class EventFragment : FragmentBaseNCMVVM<EventViewModel, FragmentEventBinding>() {

    /**
     * Scoped to this fragment by Koin. It holds the event data, the navigation actions and the
     * analytics calls the fragment triggers.
     */
    override val viewModel: EventViewModel by viewModel()

    /**
     * Scoped to the hosting activity, so other fragments in the same activity can get this
     * instance. setData and updateEventUiState push the loaded event and the UI state into it.
     */
    internal val sharedViewModel: SharedViewModel by activityViewModel()

    override val binding: FragmentEventBinding by viewBinding()

    /**
     * These three fields are the ids of the first three entries of Constants.interests, or -1 when
     * the list is shorter. usingBff compares args.source against the first two.
     */
    val sportTypeFootball: Int = Constants.interests.firstOrNull()?.id ?: -1

    val sportTypeHockey: Int = Constants.interests.getOrNull(1)?.id ?: -1

    val sportTypeTennis: Int = Constants.interests.getOrNull(2)?.id ?: -1

    /**
     * Passed to every load request. It starts as NOTHING, and refreshPage switches it to
     * RECREATE_TABS for a not-started event. Nothing in this class sets it back.
     */
    private var eventUIState: EventUIState = EventUIState.NOTHING

    /**
     * Read from the nav arguments only once. setUpTabs uses it as the starting page only when it
     * equals SELECT_FORECASTS_TAB.
     */
    private val currentTabPosition by lazy { args.pos }

    /**
     * The arguments read here are source, id, eeId, eventSlug and pos.
     */
    private val args: EventFragmentArgs by navArgs()
    /**
     * Titles for the TabLayoutMediator, where the title at index N labels adapter page N. The list
     * starts from R.array.event_tabs and is never cleared. addTab appends optional titles in the
     * same order their fragments are added and skips names already present, so rebuilding the tabs
     * does not duplicate titles.
     */
    private val eventTabs by lazy {
        resources.getStringArray(R.array.event_tabs).toMutableList()
    }

    /**
     * Adapter for the contests this match is part of. The contests collector fills it, and a click
     * hands the item to navigateToContest.
     */
    private val contestsAdapter by lazy {
        MatchesInContestsAdapter {
            viewModel.navigateToContest(it)
        }
    }
    /**
     * Stays null until createEventTabs, and each call to createEventTabs replaces it. The
     * eventInfo collector builds tabs only while it is null.
     */
    var adapter: EventViewPagerAdapter? = null
    /**
     * True only while the page at SELECT_FORECASTS_TAB is selected. It gates every FAB toggle in
     * checkPageScroll, onResume and the selectedTab listener.
     */
    internal var inForecastsTab: Boolean = false
    /**
     * Title of the selected tab. enableRefreshing routes its flag by this value, and
     * handleLoadingData resets it to the about-match title.
     */
    internal var currentTabName: String? = null
    /**
     * Last known event status. The eventInfo collector falls back to NOT_STARTED and
     * updatedEventInfo falls back to NONE. It is the payload of most tab updates and drives the
     * progress bar and refresh decisions.
     */
    internal var statusId: UIStatus = UIStatus.NONE
    /**
     * Holds the latest dialog shown by either dialog builder, so onPause can dismiss it.
     */
    private var forecastDialog: ForecastDialog? = null
    /**
     * Set by the contests collector. It decides whether the about-match tab shows the contests
     * container and the blue header.
     */
    var hasContests: Boolean = false
    /**
     * These two fields are used only in the contests branch of the app-bar listener. They skip
     * callbacks whose offset equals the previous one.
     */
    private var lastVerticalOffset = 0
    private var isScrolledByUser = false
    /**
     * Null until a child tab reports expanded or collapsed FAB state. onResume restores that state
     * only when it is non-null.
     */
    private var isExtendedFabVisible: Boolean? = null

    override fun initView() {
        showNavBar()
        // Applied to the ViewPager2's inner RecyclerView, obtained through getRecyclerView.
        binding.viewPager.getRecyclerView().enforceSingleScrollDirection()
        // Starts the first load and the loading shimmers before any data exists.
        handleLoadingData()

        // A system back press goes through the view model's popBackStack, the same as the header
        // and toolbar back buttons.
        addOnBackPressedCallback {
            viewModel.popBackStack()
        }
        // Uses the sport from the nav args. When args.source is 0, setupView calls initHeader
        // again with the event's own sport id.
        initHeader(args.source)

        // If the view model already holds an event, tabs are built from it right away. This is
        // skipped when BonusInfoFragment, nested two levels down, is currently visible.
        val bonusFragment = findBonusInfoFragment()
        if (bonusFragment == null || !bonusFragment.isVisible) {
            viewModel.eventInfo.value?.let { eventInfo ->
                createEventTabs(eventInfo)
            }
        }
    }

    // amp sport ids: 1 - football, 2 - hockey, 3 - tennis
    fun initHeader(sport: Int) {
        // Each branch shows exactly one header and its matching toolbar and hides the other three
        // pairs. Any id outside the three sport constants falls to the generic eventHeader and
        // eventToolbar.
        when (DomainConstants.getAmpSportId(sport)) {
            DomainConstants.FOOTBALL_AMP_SPORT_ID -> {
                binding.apply {
                    eventHeader.show(false)
                    footballHeader.show(true)
                    hockeyHeader.show(false)
                    tennisHeader.show(false)
                    eventToolbar.show(false)
                    eventFootballToolbar.show(true)
                    eventHockeyToolbar.show(false)
                    eventTennisToolbar.show(false)
                }
            }

            DomainConstants.HOCKEY_AMP_SPORT_ID -> {
                binding.apply {
                    eventHeader.show(false)
                    footballHeader.show(false)
                    hockeyHeader.show(true)
                    tennisHeader.show(false)
                    eventToolbar.show(false)
                    eventFootballToolbar.show(false)
                    eventHockeyToolbar.show(true)
                    eventTennisToolbar.show(false)
                }
            }

            DomainConstants.TENNIS_AMP_SPORT_ID -> {
                binding.apply {
                    eventHeader.show(false)
                    footballHeader.show(false)
                    hockeyHeader.show(false)
                    tennisHeader.show(true)
                    eventToolbar.show(false)
                    eventFootballToolbar.show(false)
                    eventHockeyToolbar.show(false)
                    eventTennisToolbar.show(true)
                }
            }

            else -> {
                binding.apply {
                    eventHeader.show(true)
                    footballHeader.show(false)
                    hockeyHeader.show(false)
                    tennisHeader.show(false)
                    eventToolbar.show(true)
                    eventFootballToolbar.show(false)
                    eventHockeyToolbar.show(false)
                    eventTennisToolbar.show(false)
                }
            }
        }
    }

    override fun initListeners() {
        // The fragment-ktx helper registers this listener on parentFragmentManager. In the
        // forecasts tab it re-checks permission to add a forecast, and it always shows
        // extendedFab.
        setFragmentResultListener("selectedTab") { _, _ ->
            if (inForecastsTab) {
                viewModel.updateGoToAddForecastState()
            }
            binding.extendedFab.show()
        }

        // This key and requestBonusKey are listened for on the activity's manager, so any fragment
        // can set them there. getLong returns 0 when the key is absent, so only an explicit -1
        // skips navigation.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "bookmakerIdPreviewId",
            viewLifecycleOwner
        ) { _, result ->
            val bookmakerId = result.getLong("bookmakerIdPreview")
            if (bookmakerId != -1L) viewModel.navigateToBookmakerDetail(bookmakerId)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "requestBonusKey",
            viewLifecycleOwner
        ) { _, result ->
            val bonusId = result.getLong("bonusId")
            viewModel.navigateToBonusPage(bonusId)
        }

        // Keys on childFragmentManager come from fragments added directly to the view pager.
        childFragmentManager.setFragmentResultListener(
            "requestForecastKey",
            viewLifecycleOwner
        ) { _, result ->
            val id = result.getLong("forecastId")
            viewModel.toForecast(id)
        }

        childFragmentManager.setFragmentResultListener(
            "request_bundle_navigate_to_forecaster_key",
            viewLifecycleOwner
        ) { _, result ->
            result.getString("request_bundle_navigate_to_forecaster")?.let {
                viewModel.toForecaster(it)
            }
        }

        // Stores the flag for onResume. The two FABs are kept mutually exclusive: the expanded one
        // shows and the small one is GONE, or the reverse.
        childFragmentManager.setFragmentResultListener(
            "request_bundle_show_add_forecast_expanded_key",
            viewLifecycleOwner
        ) { _, result ->
            val expanded = result.getBoolean("request_bundle_show_add_forecast_expanded")
            isExtendedFabVisible = expanded
            binding.extendedFab.show(expanded)
            binding.smallFab.visibility = if (expanded) View.GONE else View.VISIBLE
        }

        childFragmentManager.setFragmentResultListener(
            "goLoginFromForecastTabKey",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("goLoginFromForecastTab")) viewModel.toLogin()
        }

        childFragmentManager.setFragmentResultListener(
            "navigate_to_contest_from_forecast_tab_key",
            viewLifecycleOwner
        ) { _, result ->
            result.getString("navigate_to_contest_from_forecast_tab")?.let { viewModel.toContestDetail(it) }
        }

        // Registers the three refresh sources, all of which end in refreshPage.
        setRefreshListeners()
        // initHeader may show any header or toolbar variant, so every one of them gets the same
        // share and back handlers.
        binding.apply {
            eventHeader.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            eventHeader.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            footballHeader.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            footballHeader.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            hockeyHeader.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            hockeyHeader.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            tennisHeader.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            tennisHeader.setOnNavigateClickListener {
                viewModel.popBackStack()
            }

            eventToolbar.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            eventToolbar.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            eventFootballToolbar.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            eventFootballToolbar.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            eventHockeyToolbar.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            eventHockeyToolbar.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            eventTennisToolbar.setOnShareClickListener {
                viewModel.shareButtonCLick()
            }
            eventTennisToolbar.setOnNavigateClickListener {
                viewModel.popBackStack()
            }
            // Both FABs only ask the view model. Its answer comes back through goToAddForecast,
            // bannedUser or showEventAlreadyStarted.
            extendedFab.setOnClickListener {
                viewModel.addForecast()
            }
            smallFab.setOnClickListener {
                viewModel.addForecast()
            }
        }
    }

    /**
     * The body runs inside with(viewModel), so bare names such as eventInfo, contests, currentTab
     * and addForecast() refer to the view model.
     */
    override fun collectFlows() = with(viewModel) {
        // Shows the nav bar again each time the current back-stack entry changes.
        collectFlow(findNavController().currentBackStackEntryFlow) {
            showNavBar()
        }
        collectFlow(errorAddingForecast) { isError ->
            // True slides the error banner in (close acts as a back press), false hides it.
            if (isError) {
                binding.errorView.showWithSlideFromTop()
                binding.errorView.onClosClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                binding.errorView.visibility = View.GONE
            }
        }
        collectFlow(showEventAlreadyStarted) {
            createForecastDialog()
        }
        // Each emitted URI opens the system share chooser with the URI as plain text.
        collectFlow(currentUri) { uri ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, uri.toString())
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }
        // A full eventInfo builds the tabs once, hands the event to them and connects the live
        // socket. updatedEventInfo below only refreshes
        // the header and sends update results to tabs that already exist.
        collectFlow(eventInfo) { info ->
            info?.let { event ->
                if (adapter == null) createEventTabs(event)
                // The fallback to NOT_STARTED here differs from the NONE fallback in
                // updatedEventInfo.
                sharedViewModel.setData(event)
                statusId = event.ampEvent?.newStatus ?: UIStatus.NOT_STARTED
                // The socket is connected only here. onStop disconnects it, so it reconnects only
                // when eventInfo emits again.
                connectSocket(event.ampEvent)
                setupView(event)
            }
        }
        collectFlow(getBonusClick) { link ->
            openUrl(link)
        }
        collectFlow(bannedUser) { isBanned ->
            if (isBanned) createForecastDialogForBannedUser()
        }
        collectFlow(goToAddForecast) { isAllowed ->
            if (isAllowed == true) addForecast()
        }
        // The contests container is shown only when contests exist and the about-match page is
        // current. The header turns blue whenever contests exist, and setHeaderBackground still
        // falls back to white outside the about-match tab.
        collectFlow(contests) { contestsList ->
            hasContests = !contestsList.isNullOrEmpty()
            contestsAdapter.submitList(contestsList?.map { it.convertToEventTabModel() })
            binding.contestsContainer.show(hasContests && currentTab == ABOUT_MATCH_TAB)
            setHeaderBackground(
                if (hasContests) HeaderBackground.BLUE_BACKGROUND else HeaderBackground.WHITE_BACKGROUND
            )
        }
        // The review goes to both the generic and the football header, because either may be the
        // visible one.
        collectFlow(showFootballReview) { review ->
            review?.let {
                binding.eventHeader.setFootballMatchReview(it)
                binding.footballHeader.setFootballMatchReview(it)
            }
        }
        // Partial updates refresh the header and send results to existing tabs. They never rebuild
        // the adapter.
        collectFlow(updatedEventInfo) { info ->
            info?.let { event ->
                statusId = event.ampEvent?.newStatus ?: UIStatus.NONE
                setupView(event)
                updateTabs(event)
            }
        }
        collectFlow(getRecommendedBkClick) { link ->
            openUrl(link)
        }
        // Runs the same load path as initView, with whatever eventUIState is current.
        collectFlow(reloadData) {
            handleLoadingData()
        }
        collectFlow(uiState) { state ->
            sharedViewModel.updateEventUiState(state)
        }
    }

    /**
     * The callback runs only when the browser cannot be opened, and shows a long Snackbar.
     */
    private fun openUrl(url: String) {
        WebUtils.openWebBrowser(requireContext(), url) {
            Snackbar.make(requireView(), getString(R.string.text_failed_open_url), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Stops the socket and the update process whenever the screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        viewModel.disconnectSocket()
        viewModel.cancelUpdateProcess()
    }

    /**
     * Dismisses the dialog only while it is still added, so no dialog is left over when the screen
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        forecastDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
    }

    /**
     * Pushes the new status to each tab through its result key. Preview and match review go
     * through the activity's manager and the rest through childFragmentManager. The table and H2H
     * conditions repeat those in createEventTabs. Statistics is always sent. Lineups gets
     * newOdds.statusId instead of statusId.
     */
    internal fun updateTabs(data: UIEventInfo) {
        val matchReviewData = data.ampEvent?.timeline
        updateMatchReviewTabData(
            newStatus = data.ampEvent?.newStatus ?: UIStatus.NONE,
            data = matchReviewData
        )
        updatePreviewTabData()
        updateForecastsTabData()
        if (
            data.ampEvent?.table?.isEmpty() == false ||
            !data.ampEvent?.table?.allPositions.isNullOrEmpty() ||
            !data.ampEvent?.table?.homePositions.isNullOrEmpty()
        ) {
            updateTournamentTabData()
        }
        // The teamsMeetings check passes when the value differs from a default UITeamsMeeting, or
        // when lastMatches has entries. Tennis events never receive this update.
        if ((data.ampEvent?.teamsMeetings != UITeamsMeeting() ||
                !data.ampEvent?.lastMatches?.data?.all.isNullOrEmpty()) &&
            data.ampEvent?.eventSportEeid != DomainConstants.TENNIS_AMP_SPORT_ID
        ) updateH2HTabData()
        updateStatisticsTabData(data)
        if (data.ampEvent?.lineups?.isEmpty == false) updateLineupTabData(data.newOdds.statusId)
    }

    private fun updateLineupTabData(statusId: Int) {
        // Listeners registered on childFragmentManager under updateLineupTabKey receive the Int
        // status.
        childFragmentManager.setFragmentResult(
            "updateLineupTabKey",
            bundleOf("updateLineupTab" to statusId)
        )
    }

    private fun updateBroadcastTabData(statusId: Int) {
        childFragmentManager.setFragmentResult(
            "updateBroadcastTabKey",
            bundleOf("updateBroadcastTab" to statusId)
        )
    }

    /**
     * The statistics tab gets both odds objects wrapped in StatisticsTabModel, not the status.
     * bundleOf accepts the model only if it is Parcelable or Serializable.
     */
    private fun updateStatisticsTabData(data: UIEventInfo) {
        childFragmentManager.setFragmentResult(
            "updateStatisticsTabKey",
            bundleOf("updateStatisticsTab" to StatisticsTabModel(data.odds, data.newOdds))
        )
    }

    /**
     * This method and updateTournamentTabData and updateForecastsTabData send statusId under their
     * own key on childFragmentManager.
     */
    private fun updateH2HTabData() {
        childFragmentManager.setFragmentResult(
            "updateH2hTabKey",
            bundleOf("updateH2hTab" to statusId)
        )
    }

    private fun updateTournamentTabData() {
        childFragmentManager.setFragmentResult(
            "updateTournamentTabKey",
            bundleOf("updateTournamentTab" to statusId)
        )
    }

    /**
     * Sent on the activity's manager, not childFragmentManager, so only listeners registered there
     * receive it. PreviewTabFragment is nested below AboutMatchFragment, as findBonusInfoFragment
     * shows.
     */
    private fun updatePreviewTabData() {
        activity?.supportFragmentManager?.setFragmentResult(
            "updatePreviewTabKey",
            bundleOf("updatePreviewTab" to statusId)
        )
    }

    private fun updateForecastsTabData() {
        childFragmentManager.setFragmentResult(
            "updateForecastsTabKey",
            bundleOf("updateForecastsTab" to statusId)
        )
    }

    private fun updateMatchReviewTabData(
        newStatus: UIStatus,
        data: List<UIMatchReview>?
    ) {
        // Regroups the new timeline in the view model before telling the match-review listener
        // about the status.
        data?.let { viewModel.groupMatchReviews(it, true) }
        activity?.supportFragmentManager?.setFragmentResult(
            "updateMatchReviewTabKey",
            bundleOf("updateMatchReviewTab" to newStatus)
        )
    }

    /**
     * Dialog for a banned user. Its cancel action pops the back stack and so leaves the event
     * screen. It is shown on parentFragmentManager under the tag "TAG".
     */
    internal fun createForecastDialogForBannedUser() {
        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                R.drawable.ic_star_can_not_add_forecast,
                R.string.can_not_add_forecast,
                R.string.you_banned,
                R.string.get_out_anyway,
                true,
                R.color.gray_90,
                R.string.understand,
                false
            )
        )
        forecastDialog?.cancelClicked = { viewModel.popBackStack() }
        forecastDialog?.show(parentFragmentManager, "TAG")
    }

    /**
     * The order of addFragment calls fixes page positions: about match is 0 and forecasts is 1,
     * then statistics, lineups, table and H2H when present. For example, a football event with
     * stats and lineups but no table or meetings gets four pages, 0 to 3. Each call creates a new
     * adapter and ends in setUpTabs.
     */
    internal fun createEventTabs(eventInfo: UIEventInfo) {
        adapter = EventViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewModel.run {
            addAboutMatchTab(eventInfo, eventInfo.ampEvent?.timeline)
            addForecastTab(eventInfo)
            // The check passes for any sport with stats, but addStatisticsTab adds a page only for
            // football and hockey.
            if (eventInfo.ampEvent?.stats?.isEmpty == false) addStatisticsTab(eventInfo)
            if (eventInfo.ampEvent?.lineupsNew?.isEmpty == false
                && (eventInfo.ampEvent?.eventSportEeid == DomainConstants.FOOTBALL_AMP_SPORT_ID || eventInfo.ampEvent?.eventSportEeid == DomainConstants.HOCKEY_AMP_SPORT_ID)
            ) addLineupsTab(eventInfo)
            if (
                eventInfo.ampEvent?.table?.isEmpty() == false ||
                !eventInfo.ampEvent?.table?.allPositions.isNullOrEmpty() ||
                !eventInfo.ampEvent?.table?.homePositions.isNullOrEmpty()
            ) addTournamentTab(eventInfo)
            // The H2H tab needs either non-default team meetings or recent matches, and is skipped
            // for tennis.
            if (
                eventInfo.ampEvent?.teamsMeetings != UITeamsMeeting() ||
                !eventInfo.ampEvent?.lastMatches?.data?.all.isNullOrEmpty()
            ) {
                if (eventInfo.ampEvent?.eventSportEeid != DomainConstants.TENNIS_AMP_SPORT_ID) {
                    addH2HTab(eventInfo)
                }
            }
            setUpTabs()
        }
    }

    /**
     * Shows the progress bar only on these tab titles. About match shows it only for a live
     * football event. Statistics, broadcasts and lineups show it while the event is live. Titles
     * not listed leave the bar as it is.
     */
    private fun handleProgressBarEvent(tabName: String) {
        when (tabName) {
            getString(R.string.about_match) -> {
                when {
                    viewModel.eventInfo.value?.ampEvent?.eventSportEeid != DomainConstants.FOOTBALL_AMP_SPORT_ID -> {
                        binding.tabsProgress.show(false)
                    }

                    statusId == UIStatus.LIVE -> {
                        binding.tabsProgress.show(true)
                    }

                    else -> {
                        binding.tabsProgress.show(false)
                    }
                }
            }

            getString(R.string.forecasts) -> {
                binding.tabsProgress.show(false)
            }

            getString(R.string.statistics) -> {
                binding.tabsProgress.show(statusId == UIStatus.LIVE)
            }

            getString(R.string.broadcasts) -> {
                binding.tabsProgress.show(statusId == UIStatus.LIVE)
            }

            getString(R.string.lineups) -> {
                binding.tabsProgress.show(statusId == UIStatus.LIVE)
            }

            getString(R.string.table) -> {
                binding.tabsProgress.show(false)
            }

            getString(R.string.h2h) -> {
                binding.tabsProgress.show(false)
            }
        }
    }

    /**
     * Skips a title that is already present, so a rebuilt adapter does not duplicate titles in the
     * never-cleared list.
     */
    private fun addTab(tabName: String) {
        if (!eventTabs.contains(tabName)) eventTabs.add(tabName)
    }

    /**
     * Other sports add neither a title nor a fragment, which keeps the titles and pages aligned.
     */
    private fun addStatisticsTab(uiEventWithOdds: UIEventInfo) {
        when (uiEventWithOdds.ampEvent?.eventSportEeid) {
            DomainConstants.FOOTBALL_AMP_SPORT_ID -> {
                addTab(getString(R.string.statistics))
                adapter?.addFragment(StatisticsFootballTabFragment.newInstance())
            }

            DomainConstants.HOCKEY_AMP_SPORT_ID -> {
                addTab(getString(R.string.statistics))
                adapter?.addFragment(StatisticsHockeyTabFragment.newInstance())
            }
        }
    }

    /**
     * The title is added first. The hockey layout is used for hockey and the generic lineups
     * fragment for everything else.
     */
    private fun addLineupsTab(uiEventWithOdds: UIEventInfo) {
        addTab(getString(R.string.lineups))
        when (uiEventWithOdds.ampEvent?.eventSportEeid) {
            DomainConstants.HOCKEY_AMP_SPORT_ID -> adapter?.addFragment(LineupsHockeyTabFragment.newInstance())
            else -> adapter?.addFragment(LineupsTabFragment.newInstance())
        }
    }

    private fun addAboutMatchTab(
        event: UIEventInfo,
        data: List<UIMatchReview>?
    ) {
        // Groups the timeline in the view model before the about-match fragment is created.
        data?.let(viewModel::groupMatchReviews)
        // Neither this method nor addForecastTab calls addTab. Positions 0 and 1 therefore take
        // their titles from the entries loaded from R.array.event_tabs.
        adapter?.addFragment(
            AboutMatchFragment.newInstance(DomainConstants.getAmpSportId(args.source))
        )
    }

    /**
     * True when args.source equals either of the first two interest ids, or 2. The result is
     * passed to every load and update call and to the forecasts tab.
     */
    private fun usingBff(): Boolean {
        return (args.source == sportTypeFootball ||
                args.source == sportTypeHockey
                || args.source == 2)
    }

    private fun addForecastTab(uiEventWithOdds: UIEventInfo) {
        // Id choice: with no usable slug the nav arg id is used. With a slug and singleEvent.id of
        // 0, the ampEvent id is used, or 0 when absent. Otherwise singleEvent.id is used. For
        // example, a slug with singleEvent.id 0 and ampEvent.id 4711 gives "4711".
        val eventId = when {
            args.eventSlug.correctSlug().isEmpty() -> args.id
            uiEventWithOdds.singleEvent.id == 0 -> uiEventWithOdds.ampEvent?.id?.toInt() ?: 0
            else -> uiEventWithOdds.singleEvent.id
        }

        // The event id from the odds source follows the same three-step fallback, using args.eeId,
        // then the ampEvent value, then singleEvent.eventEeId.
        val eeId = when {
            args.eventSlug.correctSlug().isEmpty() -> args.eeId
            uiEventWithOdds.singleEvent.eventEeId == 0L -> uiEventWithOdds.ampEvent?.eventEeid?.toLong()
                ?: 0L
            else -> uiEventWithOdds.singleEvent.eventEeId
        }
        // The callbacks passed here let the tab trigger the recommended-bookmaker click,
        // add-forecast and get-bonus actions without reaching into this fragment.
        adapter?.addFragment(
            ForecastsTabFragment.newInstance(
                eeId = eeId.toString(),
                eventId = eventId.toString(),
                usingBff = usingBff(),
                isAmp = DomainConstants.isAmpSportId(args.source),
                bkClick = {
                    viewModel.clickRecommendedBK(it)
                },
                addForecast = {
                    viewModel.addForecast()
                },
                statusId = uiEventWithOdds.newOdds.statusId,
                sportId = DomainConstants.getOddsSportId(args.source).toString(),
                recommended = {
                    viewModel.clickInGetBonus(it.toLong(), "SingleTip_BetButton")
                }
            )
        )
    }

    private fun addTournamentTab(uiEventWithOdds: UIEventInfo) {
        addTab(getString(R.string.table))
        // Uses the single-event slug and falls back to the ampEvent slug, then to an empty string.
        val eventSlug = uiEventWithOdds.singleEvent.slug.ifEmpty {
            uiEventWithOdds.ampEvent?.eventSlug.orEmpty()
        }
        when (uiEventWithOdds.ampEvent?.eventSportEeid) {
            DomainConstants.FOOTBALL_AMP_SPORT_ID -> adapter?.addFragment(
                TournamentTableFootballTabFragment.newInstance(
                    eventSlug
                )
            )

            else -> adapter?.addFragment(TournamentTableTabFragment.newInstance(eventSlug))
        }
    }

    private fun addH2HTab(event: UIEventInfo) {
        addTab(getString(R.string.h2h))
        // The title is added even when ampEvent is null, but the fragment is added only when
        // ampEvent is present.
        event.ampEvent?.let {
            adapter?.addFragment(
                H2hTabFragment.newInstance()
            )
        }
    }

    /**
     * Binds the event to the header and toolbar that match its sport. When args.source is 0 the
     * sport comes from the event itself and the header visibility is re-applied, because initView
     * could only use the 0 source.
     */
    internal fun setupView(event: UIEventInfo) {
        val sportId = if (args.source == 0) {
            event.singleEvent.eventSportEeid
        } else {
            args.source
        }
        // Re-creates the app-bar offset listener on every call, replacing the previous one.
        initAppBar()
        if (args.source == 0) {
            initHeader(sportId)
        }
        when (DomainConstants.getAmpSportId(sportId)) {
            DomainConstants.FOOTBALL_AMP_SPORT_ID -> {
                binding.footballHeader.setData(event)
                binding.eventFootballToolbar.setData(event)
            }

            DomainConstants.HOCKEY_AMP_SPORT_ID -> {
                binding.hockeyHeader.setData(event)
                binding.eventHockeyToolbar.setData(event)
            }

            DomainConstants.TENNIS_AMP_SPORT_ID -> {
                binding.tennisHeader.setData(event)
                binding.eventTennisToolbar.setData(event)
            }

            else -> {
                binding.eventHeader.setData(event)
                binding.eventToolbar.setData(event)
            }
        }
    }

    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private fun initAppBar() {
        // Removing the old listener first keeps repeated setupView calls from stacking callbacks.
        appBarOffsetListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        // Captured by this listener only, so each new listener starts tracking from 0.
        var previousOffset = 0
        val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (viewModel.contests.value.isNullOrEmpty()) {
                checkPageScroll(previousOffset, verticalOffset)
                previousOffset = verticalOffset
                val isAppBarCollapsed =
                    Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0
                updateEventToolbarVisibility(isAppBarCollapsed)
            } else {
                // With contests, callbacks that repeat the last offset are ignored. Toolbar and
                // header changes happen only at the fully collapsed or fully expanded ends.
                if (lastVerticalOffset != verticalOffset) {
                    isScrolledByUser = true
                    lastVerticalOffset = verticalOffset
                } else {
                    isScrolledByUser = false
                }
                if (isScrolledByUser) {
                    checkPageScroll(previousOffset, verticalOffset)
                    previousOffset = verticalOffset
                    val isAboutMatchTab = viewModel.currentTab == ABOUT_MATCH_TAB
                    if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                        updateEventToolbarVisibility(true)
                        updateTabLayoutVisibility(true, isAboutMatchTab)
                    } else if (verticalOffset == 0) {
                        updateEventToolbarVisibility(false)
                        updateTabLayoutVisibility(false, isAboutMatchTab)
                    }
                }
            }
        }
        appBarOffsetListener = listener
        binding.appBarLayout.addOnOffsetChangedListener(listener)
    }

    /**
     * All four toolbars are switched together because only one is visible at a time. This keeps
     * the visible one in step.
     */
    private fun updateEventToolbarVisibility(isAppBarCollapsed: Boolean) {
        if (isAppBarCollapsed) {
            binding.eventToolbar.showEvent()
            binding.eventFootballToolbar.showEvent()
            binding.eventHockeyToolbar.showEvent()
            binding.eventTennisToolbar.showEvent()
        } else {
            binding.eventToolbar.hideEvent()
            binding.eventFootballToolbar.hideEvent()
            binding.eventHockeyToolbar.hideEvent()
            binding.eventTennisToolbar.hideEvent()
        }
    }

    /**
     * Only the about-match tab changes colour: white when collapsed and blue when expanded.
     * setHeaderBackground still checks the current tab itself.
     */
    private fun updateTabLayoutVisibility(
        isAppBarCollapsed: Boolean,
        isAboutMatchTab: Boolean
    ) {
        if (isAppBarCollapsed) {
            if (isAboutMatchTab) setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
        } else {
            if (isAboutMatchTab) setHeaderBackground(HeaderBackground.BLUE_BACKGROUND)
        }
    }

    /**
     * Offsets are 0 or negative, and more negative means more collapsed. In the forecasts tab,
     * moving from -120 to -150 shows the extended FAB, and moving from -120 to -80 switches to the
     * small FAB. Reaching 0 from a negative offset shows the extended FAB. Equal offsets change
     * nothing.
     */
    private fun checkPageScroll(
        previousOffset: Int,
        verticalOffset: Int
    ) {
        // Refreshing is enabled only at the fully expanded position and disabled at any other
        // offset.
        if (verticalOffset == 0) {
            enableRefreshing(true)
            if (inForecastsTab) {
                if (previousOffset < 0) {
                    binding.extendedFab.show()
                    binding.smallFab.visibility = View.GONE
                } else if (previousOffset > 0) {
                    binding.extendedFab.visibility = View.GONE
                    binding.smallFab.visibility = View.VISIBLE
                }
            }
        } else {
            if (inForecastsTab) {
                if (verticalOffset < previousOffset) {
                    binding.extendedFab.show()
                    binding.smallFab.visibility = View.GONE
                } else if (verticalOffset > previousOffset) {
                    binding.extendedFab.visibility = View.GONE
                    binding.smallFab.visibility = View.VISIBLE
                }
            }
            enableRefreshing(false)
        }
    }

    /**
     * Sends the flag only to the tab named by currentTabName. Unknown or null names send nothing.
     */
    private fun enableRefreshing(enable: Boolean?) {
        currentTabName?.let {
            when (it) {
                getString(R.string.about_match) -> {
                    // About match always sets the preview flag on the activity's manager. The
                    // review flag is also sent only for a football event that is LIVE or IS_OVER,
                    // and the returns skip it otherwise.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "enablePreviewRefreshingKey",
                        bundleOf("enablePreviewRefreshing" to enable)
                    )
                    when {
                        viewModel.eventInfo.value?.ampEvent?.eventSportEeid != DomainConstants.FOOTBALL_AMP_SPORT_ID -> return
                        statusId != UIStatus.IS_OVER && statusId != UIStatus.LIVE -> return
                        else -> {
                            activity?.supportFragmentManager?.setFragmentResult(
                                "enableReviewRefreshingKey",
                                bundleOf("enableReviewRefreshing" to enable)
                            )
                        }
                    }
                }

                getString(R.string.forecasts) -> {
                    childFragmentManager.setFragmentResult(
                        "enableForecastsRefreshingKey",
                        bundleOf("enableForecastsRefreshing" to enable)
                    )
                }

                getString(R.string.statistics) -> {
                    childFragmentManager.setFragmentResult(
                        "enableStatisticsRefreshingKey",
                        bundleOf("enableStatisticsRefreshing" to enable)
                    )
                }

                getString(R.string.broadcasts) -> {
                    childFragmentManager.setFragmentResult(
                        "enableBroadCastRefreshingKey",
                        bundleOf("enableBroadCastRefreshing" to enable)
                    )
                }

                getString(R.string.lineups) -> {
                    childFragmentManager.setFragmentResult(
                        "enableLineupRefreshingKey",
                        bundleOf("enableLineupRefreshing" to enable)
                    )
                }

                getString(R.string.table) -> {
                    childFragmentManager.setFragmentResult(
                        "enableTableRefreshingKey",
                        bundleOf("enableTableRefreshing" to enable)
                    )
                }

                getString(R.string.h2h) -> {
                    childFragmentManager.setFragmentResult(
                        "enableH2HRefreshingKey",
                        bundleOf("enableH2HRefreshing" to enable)
                    )
                }
            }
        }
    }

    /**
     * Three routes: with no usable slug and a valid id, load by id. With a slug and source 0, load
     * rivalries by slug. With a slug and any other source, load by slug. All routes pass the
     * current eventUIState and usingBff.
     */
    internal fun handleLoadingData() {
        if (args.eventSlug.correctSlug().isEmpty()) {
            if (args.id != -1) {
                viewModel.getEventsWithOdds(
                    eventId = args.id,
                    eventOddId = args.eeId.toString(),
                    usingBff = usingBff(),
                    eventUIState = eventUIState,
                    sportId = DomainConstants.getAmpSportId(args.source)
                )
            } else {
                // With neither a slug nor an id the load stops here. No shimmer starts and
                // currentTabName keeps its value.
                Toast.makeText(context, getString(R.string.error_event), Toast.LENGTH_LONG)
                    .show()
                return
            }
        } else {
            if (args.source == 0) {
                viewModel.getEventsRivalriesBySlug(
                    slug = args.eventSlug.correctSlug(),
                    eventUIState = eventUIState,
                    usingBff = usingBff(),
                    sportId = DomainConstants.getAmpSportId(args.source)
                )
            } else {
                viewModel.getEventsBySlug(
                    slug = args.eventSlug.correctSlug(),
                    eventUIState = eventUIState,
                    usingBff = usingBff(),
                    sportId = DomainConstants.getAmpSportId(args.source)
                )
            }
        }
        // Resets the routing name to about match, then hides the pager and tabs behind shimmers.
        // stopTabsShimmer and stopBasicInfoShimmer are called only from setUpTabs.
        currentTabName = getString(R.string.about_match)
        binding.apply {
            eventHeader.startHeaderShimmer()
            footballHeader.startHeaderShimmer()
            hockeyHeader.startHeaderShimmer()
            tennisHeader.startHeaderShimmer()
            viewPager.show(false)
            tabLayout.show(false)
            tabsLine.show(false)
            tabShimmer.startShimmer()
            basicInfoShimmer.startShimmer()
        }
    }

    /**
     * Dialog for an event that has already started. Unlike the banned-user dialog, its cancel
     * action only dismisses it and the user stays on the screen.
     */
    internal fun createForecastDialog() {
        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                R.drawable.ic_star_event_already_started,
                R.string.event_already_started,
                R.string.cant_add_forecast_after_match_start,
                R.string.get_out_anyway,
                true,
                R.color.gray_90,
                R.string.understand,
                false
            )
        ).apply {
            cancelClicked = { dismiss() }
        }
        forecastDialog?.show(parentFragmentManager, "TAG")
    }

    /**
     * Sends the analytics event matching the tab title. Unmatched or null titles send nothing.
     */
    private fun logEventsByTabs(tabName: String?) {
        when (tabName) {
            getString(R.string.about_match) -> {
                viewModel.sendAboutMatchEvent()
            }

            getString(R.string.forecasts) -> {
                viewModel.sendForecastsEvent()
            }

            getString(R.string.statistics) -> {
                viewModel.sendStatistics()
            }

            getString(R.string.broadcasts) -> {
                viewModel.sendBroadcasts()
            }

            getString(R.string.lineups) -> {
                viewModel.sendLineupsEvent()
            }

            getString(R.string.table) -> {
                viewModel.sendTableEvent()
            }

            getString(R.string.h2h) -> {
                viewModel.sendH2HEvent()
            }
        }
    }

    /**
     * LIVE does a partial update from the nav args and hides the contests container when contests
     * exist. NOT_STARTED does a full reload with RECREATE_TABS. Every other status does nothing.
     */
    private fun refreshPage(status: UIStatus) {
        when (status) {
            UIStatus.LIVE -> {
                if (!viewModel.contests.value.isNullOrEmpty()) {
                    binding.contestsContainer.show(false)
                    setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
                }
                viewModel.updateData(
                    eventId = args.id,
                    eventOddId = args.eeId.toString(),
                    eventSlug = args.eventSlug.correctSlug(),
                    usingBff = usingBff(),
                    sportId = DomainConstants.getAmpSportId(args.source)
                )
            }

            // This branch hides the contests container only when the contests list is null or
            // empty.
            UIStatus.NOT_STARTED -> {
                if (viewModel.contests.value.isNullOrEmpty()) {
                    binding.contestsContainer.show(false)
                    setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
                }
                eventUIState = EventUIState.RECREATE_TABS
                handleLoadingData()
            }

            else -> Unit
        }
    }

    /**
     * Shows the view pager only once basic info has loaded, which happens from setUpTabs.
     */
    private fun stopBasicInfoShimmer() {
        binding.apply {
            basicInfoShimmer.stopShimmer()
            basicInfoShimmer.show(false)
            viewPager.show(true)
        }
    }

    /**
     * Brings back the tab strip and its divider that handleLoadingData hid.
     */
    private fun stopTabsShimmer() {
        binding.apply {
            tabShimmer.show(false)
            tabShimmer.stopShimmer()
            tabLayout.show(true)
            tabsLine.show(true)
        }
    }

    /**
     * The gradient is used only when the current tab is about match and BLUE is requested. Every
     * other case is plain white. Without a context the background becomes null.
     */
    private fun setHeaderBackground(headerBackground: HeaderBackground) {
        val background = when {
            viewModel.currentTab == ABOUT_MATCH_TAB && headerBackground == HeaderBackground.BLUE_BACKGROUND -> {
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.bg_gradient_match_in_contest
                    )
                }
            }

            else -> {
                context?.let {
                    val color = ContextCompat.getColor(it, R.color.white)
                    ColorDrawable(color)
                }
            }
        }
        binding.headerContainer.background = background
    }

    private fun setUpTabs() {
        // Starting page: the forecasts tab if the nav args asked for it. Otherwise the pager's
        // current page is kept while it still fits the new adapter, and page 0 is used when it
        // does not. For example, page 4 on a rebuilt adapter with three pages gives 0.
        val initialTabPosition = when {
            currentTabPosition == SELECT_FORECASTS_TAB -> currentTabPosition
            binding.viewPager.currentItem in 0 until (adapter?.itemCount ?: 0) -> binding.viewPager.currentItem
            else -> ABOUT_MATCH_TAB
        }
        // The adapter must be set before TabLayoutMediator.attach, which requires the ViewPager2
        // to have an adapter.
        binding.viewPager.adapter = adapter
        binding.tabLayout.styleByCountTabs(adapter?.itemCount ?: 0)
        // Keeps every page alive off-screen, so tabs keep receiving fragment results while not
        // visible. The value is at least 1.
        binding.viewPager.offscreenPageLimit = adapter?.itemCount?.takeIf { it > 0 } ?: 1

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = eventTabs[position]
        }.attach()

        // Jumps without animation, and only to an index the adapter actually has.
        if (initialTabPosition in 0 until (adapter?.itemCount ?: 0)) {
            binding.viewPager.setCurrentItem(initialTabPosition, false)
        }

        stopTabsShimmer()
        stopBasicInfoShimmer()
        // Selections go to handleTabSelection with the tab's position and its title text.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handleTabSelection(tab?.position, tab?.text?.toString().orEmpty())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun handleTabSelection(tabPosition: Int?, tabText: String) {
        // Saves the position in the view model, using 0 when the tab is null.
        viewModel.saveTabPosition(tabPosition ?: 0)
        when (tabPosition) {
            // About match shows contests and the blue header if there are contests. It hides both
            // FABs.
            ABOUT_MATCH_TAB -> {
                if (hasContests) {
                    binding.contestsContainer.show(true)
                    setHeaderBackground(HeaderBackground.BLUE_BACKGROUND)
                } else {
                    setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
                }
                inForecastsTab = false
                binding.apply {
                    extendedFab.show(false)
                    smallFab.show(false)
                }
            }

            // Forecasts enables FAB handling and shows the extended FAB with a white header.
            SELECT_FORECASTS_TAB -> {
                if (hasContests) binding.contestsContainer.show(false)
                inForecastsTab = true
                binding.extendedFab.show()
                setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
            }

            // Any other page up to index 5 hides both FABs and the contests container. Positions
            // above 5 only update the name, the progress bar and the analytics.
            2, 3, 4, 5 -> {
                if (hasContests) binding.contestsContainer.show(false)
                inForecastsTab = false
                binding.apply {
                    extendedFab.show(false)
                    smallFab.show(false)
                }
                setHeaderBackground(HeaderBackground.WHITE_BACKGROUND)
            }
        }
        // Must be set before enableRefreshing next runs, because that method routes refresh flags
        // by this name.
        currentTabName = tabText
        handleProgressBarEvent(tabText)
        logEventsByTabs(currentTabName)
    }

    /**
     * A refresh can be requested from a direct child tab or from the preview and review fragments
     * through the activity's manager. Each request refreshes according to the current statusId.
     */
    private fun setRefreshListeners() {
        childFragmentManager.setFragmentResultListener(
            "refreshTabsDataKey",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("refreshTabsData")) refreshPage(statusId)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "refreshTabsDataFromMatchPreviewKey",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("refreshTabsDataFromMatchPreview")) refreshPage(statusId)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "refreshTabsDataFromMatchReviewKey",
            viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean("refreshTabsDataFromMatchReview")) refreshPage(statusId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the last FAB state a child reported, and only in the forecasts tab.
        if (inForecastsTab && isExtendedFabVisible != null) {
            val isExpanded = isExtendedFabVisible!!
            binding.extendedFab.visibility = if (isExpanded) View.VISIBLE else View.GONE
            binding.smallFab.visibility = if (isExpanded) View.GONE else View.VISIBLE
        }
    }

    /**
     * Walks from AboutMatchFragment to PreviewTabFragment to BonusInfoFragment, each through its
     * own childFragmentManager. It returns null as soon as any level is missing.
     */
    private fun findBonusInfoFragment(): BonusInfoFragment? {
        val aboutMatchFragment = childFragmentManager
            .findFragmentByClass(AboutMatchFragment::class.java)
        val previewTabFragment = aboutMatchFragment
            ?.childFragmentManager
            ?.findFragmentByClass(PreviewTabFragment::class.java)
        return previewTabFragment
            ?.childFragmentManager
            ?.findFragmentByClass(BonusInfoFragment::class.java)
    }

    companion object {
        /**
         * These match the order createEventTabs adds its first two fragments.
         */
        private const val ABOUT_MATCH_TAB = 0
        private const val SELECT_FORECASTS_TAB = 1

        /**
         * Chooses between the gradient and plain white in setHeaderBackground.
         */
        private enum class HeaderBackground {
            WHITE_BACKGROUND, BLUE_BACKGROUND
        }
    }
}
