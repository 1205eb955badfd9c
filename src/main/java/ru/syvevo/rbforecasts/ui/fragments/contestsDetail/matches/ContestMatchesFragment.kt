/*
 * Arguments written by newInstance are read lazily. The contest data itself arrives later through
 * the "pass_data_from_contest_to_match_key" fragment result, which stores the playoff and hands
 * the model to processContestMatchModel. That method picks either playoff stage tabs or the
 * mechanic's adapter with tour chips, and each path ends in loadEvents or showStage asking the
 * view model for matches. collectFlows routes the fragment's view model and two activity-scoped
 * view models into the adapters, the compose advantages block and the internal fields shared with
 * helper collectors and sheets. User actions go back either as view-model bet calls or as fragment
 * results sent to the parent fragment manager. No matches load until contestModel is set, because
 * loadEvents and reBuildMatches return early without it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.BracketStageInfoPair
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.Playoff
import ru.syvevo.domain.model.contests.Stage
import ru.syvevo.domain.model.contests.TermsAndConditions
import ru.syvevo.domain.model.contests.UIContestTour
import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestMatchesBinding
import ru.syvevo.rbforecasts.extensions.applyCustomStyle
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.ContestAdvantages as ContestAdvantagesList
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter.ContestMultiMatchStatisticsAdapter
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore.WhoScoreDialog
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.MoreContestsAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter

/**
 * The matches tab of a contest: the contest's matches in the list of its mechanic (regular
 * forecast, 1x2, exact score, who scores, statistics) or its playoff grid, with tours, conditions,
 * advantages, comments and other contests. It talks to ContestDetailFragment through fragment
 * results, as the other tabs do.
 */
class ContestMatchesFragment :
    FragmentBaseNCMVVM<ContestMatchesViewModel, FragmentContestMatchesBinding>() {

    /**
     * Koin scopes this view model to the fragment. The binding is bound to the already inflated
     * root view rather than inflating a new one.
     */
    override val viewModel by viewModel<ContestMatchesViewModel>()
    override val binding: FragmentContestMatchesBinding by viewBinding(
        FragmentInflateViewBinder(FragmentContestMatchesBinding::class.java)::bind
    )
    /**
     * Both shared view models are activity-scoped, so every fragment of the same activity asking
     * for the same class gets the same instance and sees its flows.
     */
    private val sharedViewModel by activityViewModel<SharedContestDetailViewModel>()
    private val sharedViewModelForForecast by activityViewModel<SharedViewModel>()

    /**
     * Each argument is read on first access. A missing bundle or key gives false, an empty string
     * or 0, so a contestId of 0 means none was passed.
     */
    private val isCelebs by lazy { arguments?.getBoolean(IS_CELEBS) ?: false }
    private val bo by lazy { arguments?.getString(BO).orEmpty() }
    private val writeComment by lazy { arguments?.getBoolean(WRITE_COMMENT) ?: false }
    private val competitionType by lazy { arguments?.getString(COMPETITION_TYPE).orEmpty() }
    private val slug by lazy { arguments?.getString(SLUG).orEmpty() }
    private val contestId by lazy { arguments?.getLong(CONTEST_ID) ?: 0L }
    internal val userID by lazy { arguments?.getLong(USER_ID) ?: 0L }
    private val selectedBookmakerId by lazy { arguments?.getLong(BOOKMAKER_ID) ?: 0L }
    private val bestResultsCount by lazy { arguments?.getInt(BEST_RESULTS_COUNT) ?: 0 }

    /**
     * The cast checks only the ArrayList class, because generic element types are erased at
     * runtime. A missing key or a value of another class yields an empty list.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val advantageTypes: List<Advantages> by lazy {
        (arguments?.getSerializable(ADVANTAGE_TYPES) as? ArrayList<Advantages>).orEmpty()
    }

    // Responses of the flexible advantages per tour id, stored as one Parcelable list per key.
    private val advantageResponses: Map<Long, List<AdvantageResponse>> by lazy {
        // With no arguments at all, there are no responses for any tour.
        val args = arguments ?: return@lazy emptyMap()
        // Tour ids come from the stored long array, and each list is read back from the prefix
        // plus the id. For tour 7 the key is "advantage_responses_7". A tour whose list is missing
        // maps to an empty list.
        args.getLongArray(ADVANTAGE_TOURS)?.associate { tour ->
            tour to getParcelableList(args, "$ADVANTAGE_RESPONSES$tour")
        } ?: emptyMap()
    }

    /**
     * Stays null until the first processContestMatchModel call. Until then, loadEvents,
     * reBuildMatches and the info button do nothing useful.
     */
    private var contestModel: ContestMatchModel? = null
    /**
     * Assigned from the same fragment-result bundle just before the model is processed, so
     * processContestMatchModel sees the matching playoff.
     */
    private var playoff: Playoff? = null
    /**
     * Passed into every bet call and the personal-data check. A null flag on the model counts as
     * false.
     */
    private var contestWithMoney = false
    /**
     * Both currentTour and isActiveTour are compose state because the advantages composable reads
     * them. Choosing a tour therefore recomposes that block with the new tour's responses and
     * active flag.
     */
    private var currentTour: Long? by mutableStateOf(null)
    /**
     * Set once a playoff stage is shown. From then on, reBuildMatches reloads that stage instead
     * of a tour.
     */
    private var currentStage: Stage? = null
    private var isActiveTour by mutableStateOf(false)

    // Set by the matches pieces and the compose sheets
    internal var user: UIUserSharedData? = null
    /**
     * Kept so the exact-score adapter, which may be built after the members arrive, can still
     * receive them.
     */
    internal var membersData: List<Member>? = null
    internal var statusChangedEventId: Int? = null
    /**
     * Used both to find a comment's row position in scrollToComment and to decide whether the
     * empty-comments view shows.
     */
    internal var currentComments: List<UICommentModel> = emptyList()
    internal var replyBtn = false
    internal var isRefreshComments = false
    /**
     * These callbacks are no-ops until assigned, so a tap that arrives earlier does nothing.
     */
    internal var onShowDetails: (Advantages, String, String) -> Unit = { _, _, _ -> }
    internal var onShowRefDetails: () -> Unit = {}
    internal var onShowPlayoffDetails: (BracketStageInfoPair) -> Unit = {}
    /**
     * These flows start as null or false and are turned into compose state inside
     * composeAdvantages.
     */
    internal val contestAdvantages = MutableStateFlow<ContestAdvantages?>(null)
    internal val contestAdvantage = MutableStateFlow<ContestAdvantage?>(null)
    internal val userResultState = MutableStateFlow(false)

    internal val bottomSheetDialog = ContestPresonalDataBottomSheet.newInstance()
    /**
     * Held so onPause can dismiss whichever forecast dialog was shown last.
     */
    private var forecastDialog: ForecastDialog? = null

    /**
     * A tap logs the click with the item's id, then asks the parent to open that contest.
     */
    internal val contestsAdapter = MoreContestsAdapter { item ->
        viewModel.logEvent("click_other", mapOf("post_id" to item.id.toString()))
        parentFragmentManager.setFragmentResult(
            "on_contest_detail_key",
            bundleOf("on_contest_detail" to item.id)
        )
    }
    internal val commentsPagingAdapter = CommentsAdapter()
    private val basicConditionListAdapter by lazy { BasicConditionListAdapter() }

    /**
     * A forecast is created only when the event has odds. Without odds, the user gets the same
     * not-allowed snackbar.
     */
    internal val contestMatchesListAdapter by lazy {
        ContestMatchesListAdapter(
            isCelebs,
            ::showNotAllowedToEdit,
            { event -> toEvent(event) },
            { event, hasOdds ->
                if (hasOdds) viewModel.createForecast(event, contestWithMoney) else showNotAllowedToEdit()
            }
        )
    }

    /**
     * Both callbacks fall back to this fragment's contestId when the item has no contest id of its
     * own.
     */
    internal val contestMatch1x2ListAdapter by lazy {
        ContestMatch1x2ListAdapter(
            isCelebs,
            ::showNotAllowedToEdit,
            { id, oddsEventId, itemContestId, betId, bet, hasBet ->
                if (hasBet) {
                    // The plain bet callback ignores taps where hasBet is false. A null betId
                    // means create; any other value means update.
                    if (betId == null) {
                        viewModel.createBet(id, oddsEventId, itemContestId ?: contestId, bet, currentTour, contestWithMoney)
                    } else {
                        viewModel.updateBet(betId, oddsEventId, bet, currentTour, contestWithMoney)
                    }
                }
            },
            { itemContestId, sportId, matchId, homeTeamId, awayTeamId, firstScore, secondScore, betIdNew ->
                if (betIdNew.isNullOrEmpty()) {
                    // A null or empty betIdNew creates the bet. Missing team ids are sent as 0.
                    viewModel.createBet1x2Amp(
                        itemContestId ?: contestId, sportId.toLong(), matchId, homeTeamId ?: 0L,
                        awayTeamId ?: 0L, firstScore, secondScore, currentTour, contestWithMoney
                    )
                } else {
                    viewModel.updateBet1x2Amp(
                        betIdNew, itemContestId ?: contestId, sportId.toLong(), matchId, homeTeamId ?: 0L,
                        awayTeamId ?: 0L, firstScore, secondScore, contestWithMoney
                    )
                }
            }
        )
    }

    // Built once the contest's format (bo) is known, as the adapter checks tennis scores by it
    internal var contestMatchExactScoreListAdapter: ContestMatchExactScoreListAdapter? = null

    /**
     * A tap first passes checkPersonalData, and only then opens the dialog with the current tour,
     * or 0 when none is chosen.
     */
    internal val contestMatchWhoScoreListAdapter by lazy {
        ContestMatchWhoScoreListAdapter(
            ::createForecastDialog
        ) { item ->
            viewModel.checkPersonalData(contestWithMoney) {
                WhoScoreDialog.newInstance(item, currentTour ?: 0L).apply {
                    // The qualified receiver is needed because inside apply, this is the dialog,
                    // so the fragment's view model must be named explicitly.
                    clicked = { this@ContestMatchesFragment.viewModel.updateWhoScope(it) }
                }.show(childFragmentManager, WhoScoreDialog.TAG)
            }
        }
    }

    /**
     * A missing eeid is sent as 0 when opening the event. The info callback opens the statistics
     * info sheet.
     */
    internal val contestMultiMatchStatisticsAdapter by lazy {
        ContestMultiMatchStatisticsAdapter(
            isCelebs,
            ::showNotAllowedToEdit,
            { item -> toEvent(item.id, item.eventEeid ?: 0, item.sportId) },
            {
                ContestStatisticInfoBottomSheet.newInstance()
                    .show(childFragmentManager, ContestStatisticInfoBottomSheet::class.java.name)
            },
            { itemContestId, sportId, matchId, homeTeamId, awayTeamId, betId, statistics ->
                if (betId.isNullOrEmpty()) {
                    // A null or empty betId creates the forecast. Missing sport, match and team
                    // ids become 0 here.
                    viewModel.createBetStatisticsAmp(
                        itemContestId ?: contestId, currentTour, sportId?.toLong() ?: 0L, matchId ?: 0L,
                        homeTeamId ?: 0L, awayTeamId ?: 0L, statistics, contestWithMoney
                    )
                } else {
                    viewModel.updateBetStatisticsAmp(
                        betId, itemContestId ?: contestId, sportId?.toLong(), matchId, statistics,
                        contestWithMoney
                    )
                }
            }
        )
    }

    /**
     * A playoff pick becomes a create or update call, and a details tap goes through
     * onShowPlayoffDetails.
     */
    internal val contestPlayoffAdapter by lazy {
        ContestMatchesPlayOffListAdapter(
            { params, isNew -> makePlayoffBet(params, isNew) },
            { pair -> onShowPlayoffDetails(pair) }
        )
    }

    override fun initView() {
        binding.apply {
            events.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            conditions.adapter = basicConditionListAdapter
            conditions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Watches touches on the horizontal contests list so the parent pager can take a swipe
            // once the list cannot scroll further.
            contests.bestList.addOnItemTouchListener(touchListener)
            contests.bestList.adapter = contestsAdapter
            contests.bestList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            commentsRv.adapter = commentsPagingAdapter
            commentsRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            nested.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val location = IntArray(2)
                // location[1] is the block's top in screen pixels. With a top at 1500 and a scroll
                // view 1200 high, the first test fails and the field is not offered.
                commentsLayout.getLocationOnScreen(location)
                // The send field is offered while the comments block is on screen.
                parentFragmentManager.setFragmentResult(
                    "can_show_send_button_key",
                    bundleOf("can_show_send_button" to (location[1] < v.height && location[1] + commentsLayout.height > 0))
                )
                // Within 100 px of the bottom the next comments page is asked for.
                val diff = scrollY - (nested.getChildAt(0).measuredHeight - nested.measuredHeight)
                // For a child 3000 high inside a 1000 high scroll view, the maximum scrollY is
                // 2000. At scrollY 1950, diff is -50, so a request goes out. Each scroll step
                // inside that band sends the request again.
                if (diff in -100..100) {
                    parentFragmentManager.setFragmentResult("load_comments_key", bundleOf("LOAD_COMMENTS" to true))
                }
            })

            // The bookmaker banner shows only when a bookmaker id was passed. The tabs, chips and
            // info button start hidden until contest data arrives.
            idBookmaker.show(selectedBookmakerId != 0L)
            matchTabs.show(false)
            chipsContainer.show(false)
            infoBtn.show(false)

            // collectAsState turns each flow into compose state, so a new emission recomposes the
            // block. currentAdvantageResponses and isActiveTour are read here too, so a tour
            // change recomposes it as well.
            composeAdvantages.setContent {
                val advantages by contestAdvantages.collectAsState()
                val advantage by contestAdvantage.collectAsState()
                val haveTgSubscription by userResultState.collectAsState()
                val lastUpdateId by viewModel.lastUpdateId.collectAsState()
                // A flexible advantage tap passes the login check before the view model checks
                // that advantage.
                ContestAdvantagesList(
                    advantageTypes = advantageTypes,
                    responses = ArrayList(currentAdvantageResponses()),
                    contestAdvantages = advantages,
                    contestAdvantage = advantage,
                    contestType = competitionType,
                    haveTGSubscription = haveTgSubscription,
                    lastUpdateId = lastUpdateId,
                    onShowDetails = { type, title, description -> onShowDetails(type, title, description) },
                    onShowRefDetails = { onShowRefDetails() },
                    onFlexClick = { advantageId -> viewModel.checkLogin { viewModel.checkContestAdvantage(advantageId) } },
                    isActiveTour = isActiveTour,
                    count = bestResultsCount,
                )
            }
            // The compose block is visible only when advantage types were passed as arguments.
            composeAdvantages.show(advantageTypes.isNotEmpty())
            composeBottomSheet.setContent {
                // Each bottom sheet's content is built from an object that is then invoked as a
                // composable, given its own ComposeView and this fragment.
                AdvantageInfoContent(bestResultsCount, competitionType, composeBottomSheet, this@ContestMatchesFragment)()
            }
            composeRefBottomSheet.setContent {
                RefInfoContent(slug, contestId, userID, composeRefBottomSheet, this@ContestMatchesFragment)()
            }
            composePlayoffBottomSheet.setContent {
                PlayoffMatchInfoContent(composePlayoffBottomSheet, this@ContestMatchesFragment)()
            }
        }

        // On the discussions page, the comments come from this fragment's view model instead of
        // the shared one.
        if (competitionType == DISCUSSIONS) viewModel.getCommentsDiscussion()
        // The scrolls are posted to the scroll view's queue, so they run later on the UI thread
        // rather than inside initView. The scroll to the comments block happens only when the
        // comment field should open.
        if (writeComment) binding.nested.post(ScrollToCommentsRunnable(binding.nested, this))
        binding.nested.post(ScrollToCommentRunnable(this))
    }

    override fun collectFlows() {
        val fragment = this
        // Returns before launching anything while the fragment is not attached.
        if (!isAdded) return
        // Every launch runs in the view lifecycle scope, so all these collectors are cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.apply {
            // Data from the contest screen
            launch { sharedViewModel.detailContests.collectContestMatchModels(fragment, fragment) }
            launch { collectContestMatchesFlow16(sharedViewModel.commentList) }
            launch { collectContestMatchesFlow17(sharedViewModel.activeContests) }
            launch { collectContestMatchesFlow18(sharedViewModelForForecast.members) }
            launch { collectFlow21(sharedViewModelForForecast.doublePointIds, fragment, fragment) }
            launch { collectFlow22(sharedViewModel.userResultList, fragment, fragment) }
            launch {
                // The count source is chosen once, at collection time, from the competition type.
                collectFlow2(
                    if (competitionType == DISCUSSIONS) viewModel.commentsDiscount else sharedViewModelForForecast.commentCount,
                    fragment,
                    fragment
                )
            }

            // Match lists of each mechanic
            launch { StatusFlow(viewModel.matches, fragment, fragment).collect() }
            launch { Matches1x2Flow(viewModel.matches1x2, fragment, fragment).collect() }
            launch { ExactScoreFlow(viewModel.matchesExactScore, fragment, fragment).collect() }
            launch { WhoScoreFlow(viewModel.matchesWhoScore, fragment, fragment).collect() }
            launch { StatisticsFlow(viewModel.matchesStatistics, fragment, fragment).collect() }
            launch { collectFlow20(viewModel.forecastsForMatch, fragment, fragment) }
            launch {
                viewModel.profile.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect(ContestMatchesUserCollector(fragment))
            }
            launch {
                viewModel.contestAdvantages.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect(ContestMatchesFragmentCollectFlow23Collector(fragment))
            }
            launch { collectContestAdvantageFlow(viewModel.contestAdvantage, fragment, fragment) }

            // Screen state and one-off events
            launch { collectShimmer(viewModel.showShimmer) }
            launch { collectProgressFlow(viewModel.loadingState, fragment, fragment) }
            launch { collectHttpErrors(viewModel.errorState) }
            launch { collectErrorDismiss(viewModel.showError) }
            launch { collectLoginResult(viewModel.showLogin) }
            launch { collectMatchesUpdate(viewModel.needToUpdate) }
            launch { collectContestMatchesFlow15(viewModel.showPersonalDataDialog) }
            launch { viewModel.showPersonalDataWebView.collectPersonalDataRequests(fragment, fragment) }
            launch { viewModel.needToUpdateResultsPage.collectContestResultUpdates(fragment, fragment) }
            launch { viewModel.showEventAlreadyStarted.collectForecastDialogRequests(fragment, fragment) }
            launch { viewModel.bannedUser.collectBannedUserForecasts(fragment, fragment) }
            launch {
                viewModel.goToSelectOutcome.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect(SelectOutcomeNavigationCollector(fragment))
            }
            launch { collectUrlFlow(viewModel.getBookmakerClick, fragment, fragment) }
        }

        // Playoff bet statuses are pushed into the playoff adapter as they arrive.
        collectFlow(viewModel.playoffGridBets) { bets ->
            contestPlayoffAdapter.updateStatuses(bets)
        }
        // All five match flows drive the same empty view, so whichever emits last decides whether
        // it shows.
        collectFlow(viewModel.matchesExactScore) { showEmpty(it.isNullOrEmpty()) }
        collectFlow(viewModel.matches1x2) { showEmpty(it.isNullOrEmpty()) }
        collectFlow(viewModel.matchesWhoScore) { showEmpty(it.isNullOrEmpty()) }
        collectFlow(viewModel.matchesStatistics) { showEmpty(it.isNullOrEmpty()) }
        collectFlow(viewModel.matches) { showEmpty(it.isNullOrEmpty()) }
    }

    override fun initListeners() {
        // Listeners tied to viewLifecycleOwner are removed once that lifecycle is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "pass_data_from_contest_to_match_key",
            viewLifecycleOwner
        ) { _, bundle ->
            playoff = bundle.parcelable<Playoff>("pass_data_from_contest_to_playoff")
            val model = bundle.parcelable<ContestMatchModel>("pass_data_from_contest_to_match")
            if (model != null) processContestMatchModel(model)
        }

        parentFragmentManager.setFragmentResultListener(
            "pass_comments_is_loading_to_matches_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isLoading = bundle.getBoolean("pass_comments_is_loading_to_matches")
            // The empty view shows only when loading has finished and no comments are held.
            binding.emptyComments.show(!isLoading && currentComments.isEmpty())
        }

        parentFragmentManager.setFragmentResultListener(
            "scroll_to_matches_beginning_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("scroll_to_matches_beginning")) binding.nested.smoothScrollTo(0, 0)
        }

        // replyBtn is raised after the reply request is sent, so other code can tell a reply is
        // pending.
        commentsPagingAdapter.replyBtnClick = {
            parentFragmentManager.setFragmentResult("reply_btn_click_key", bundleOf("reply_btn_click" to it))
            replyBtn = true
        }
        // The author's id is narrowed to Int, and the name is sent as first name, a space, then
        // last name.
        commentsPagingAdapter.authorClick = {
            parentFragmentManager.setFragmentResult(
                "to_forecaster_key",
                bundleOf("to_forecaster_id" to it.id.toInt(), "to_forecaster_name" to "${it.firstName} ${it.lastName}")
            )
        }
        commentsPagingAdapter.like = {
            parentFragmentManager.setFragmentResult("like_contest_key", bundleOf("like_contest" to it.id.toLong()))
        }
        commentsPagingAdapter.dislike = {
            parentFragmentManager.setFragmentResult("dislike_contest_key", bundleOf("dislike_contest" to it.id.toLong()))
        }

        binding.apply {
            contests.all.setOnClickListener(1000L) {
                parentFragmentManager.setFragmentResult("navigate_to_all_contests_key", bundleOf("navigate_to_all_contests" to true))
            }
            discussBtn.setOnClickListener {
                parentFragmentManager.setFragmentResult("discuss_btn_key", bundleOf("discuss_btn" to true))
            }
            // The terms sheet opens only when the stored model has terms. Before any model
            // arrives, a tap does nothing.
            infoBtn.setOnClickListener {
                val terms = contestModel?.terms.orEmpty()
                if (terms.isNotEmpty()) {
                    ContestInfoBottomSheet.newInstance(TermsAndConditions(terms))
                        .show(childFragmentManager, ContestInfoBottomSheet::class.java.name)
                }
            }
            idBookmaker.setOnClickListener { viewModel.clickInShortcodeBookmaker(selectedBookmakerId) }
            // The cross hides the banner for this view only. It comes back the next time initView
            // runs with a bookmaker id.
            idCross.setOnClickListener { idBookmaker.show(false) }
        }
    }

    /**
     * Shows the contest's data: conditions, tours, and the matches of its mechanic or its playoff
     * grid.
     */
    internal fun processContestMatchModel(model: ContestMatchModel) {
        // The model is stored both here and on the view model, which reads it for its own calls.
        contestModel = model
        viewModel.contest = model
        contestWithMoney = model.contestWithMoney == true
        binding.infoBtn.show(model.terms.isNotEmpty())
        // An empty conditions list hides or clears nothing here, so what an earlier model showed
        // stays.
        if (model.conditions.isNotEmpty()) {
            binding.titleConditions.show(true)
            basicConditionListAdapter.submitList(model.conditions)
        }

        // Stages without bracket info are dropped. If any stage is left, the playoff grid replaces
        // the mechanic list, and tours are skipped.
        val stages = playoff?.data?.attributes?.stages.orEmpty().filter { it.bracketStageInfo != null }
        if (stages.isNotEmpty()) {
            setupPlayoff(stages)
            return
        }
        // With no tours, all of the contest's event ids load at once. With tours, chip selection
        // triggers the load.
        binding.events.adapter = eventsAdapter(model.type)
        if (model.tournament.isEmpty()) {
            binding.chipsContainer.show(false)
            loadEvents(model.eventIds)
        } else {
            setupTourChips(model.tournament)
        }
    }

    /**
     * Loads the current matches again, past the view model's check for an unchanged request.
     */
    internal fun reBuildMatches() {
        // With no model there is nothing to rebuild. A shown playoff stage is simply shown again.
        val model = contestModel ?: return
        if (currentStage != null) {
            currentStage?.let { showStage(it) }
            return
        }
        // If no tour matches currentTour, including when it is null, the contest's full event id
        // list is reloaded.
        val tourMatches = model.tournament.firstOrNull { it.id == currentTour }?.matches
        loadEvents(tourMatches ?: model.eventIds, forceUpdate = true)
    }

    /**
     * The list and the empty view are hidden while the shimmer runs.
     */
    internal fun startShimmer() {
        binding.events.show(false)
        binding.emptyEvents.show(false)
        binding.shimmer.startShimmer()
        binding.shimmer.show(true)
    }

    /**
     * Stopping the shimmer shows the list but leaves the empty view hidden until the next
     * showEmpty call.
     */
    internal fun stopShimmer() {
        binding.shimmer.stopShimmer()
        binding.shimmer.show(false)
        binding.events.show(true)
    }

    /**
     * The field is replaced without dismissing a dialog that is already shown. Cancel dismisses
     * the dialog itself.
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
        ).apply {
            cancelClicked = { dismiss() }
        }
        forecastDialog?.show(parentFragmentManager, "TAG")
    }

    /**
     * Scrolls to the comment with this id, or to the comments block while it is not in the list.
     */
    internal fun scrollToComment(commentId: Int) {
        // The index in currentComments is used as the adapter position. findViewByPosition returns
        // null when that row is not laid out, and then the whole comments block is the target.
        val position = currentComments.indexOfFirst { it.id == commentId }
        val commentView = if (position >= 0) binding.commentsRv.layoutManager?.findViewByPosition(position) else null
        // The negative space_8 offset leaves that gap above the target.
        scrollToView(binding.nested, commentView ?: binding.commentsLayout, -resources.getDimensionPixelSize(R.dimen.space_8))
    }

    /**
     * Scrolls so that the view's top, moved by offset, is at the top of the scroll view.
     */
    internal fun scrollToView(scrollView: NestedScrollView, view: View, offset: Int) {
        // Each view's top is relative to its parent, so the tops are summed up to the scroll view.
        // A row at 40 inside a block at 300 gives 340, and an offset of -16 scrolls to 324.
        // Negative results are clamped to 0.
        var top = 0
        var current: View? = view
        while (current != null && current != scrollView) {
            top += current.top
            current = current.parent as? View
        }
        scrollView.smoothScrollTo(0, (top + offset).coerceAtLeast(0))
    }

    /**
     * The dismissal is skipped when the dialog is not added, such as after the user closed it.
     */
    override fun onPause() {
        super.onPause()
        forecastDialog?.let { if (it.isAdded) it.dismiss() }
    }

    /**
     * The adapters are fragment fields that outlive the view. Detaching them here drops the views'
     * references before super tears the binding down.
     */
    override fun onDestroyView() {
        binding.contests.bestList.removeOnItemTouchListener(touchListener)
        binding.conditions.adapter = null
        binding.contests.bestList.adapter = null
        binding.commentsRv.adapter = null
        binding.events.adapter = null
        super.onDestroyView()
    }

    /**
     * An unknown mechanic type falls back to the regular forecast list.
     */
    private fun eventsAdapter(type: Int): RecyclerView.Adapter<*> = when (type) {
        ContestMechanicalType.W1_X_W2.id -> contestMatch1x2ListAdapter
        ContestMechanicalType.EXACT_SCORE.id -> exactScoreAdapter()
        ContestMechanicalType.WHO_SCORE.id -> contestMatchWhoScoreListAdapter
        ContestMechanicalType.STATISTICS_FORECASTS.id -> contestMultiMatchStatisticsAdapter
        else -> contestMatchesListAdapter
    }

    /**
     * The adapter is built on first use and cached, so it keeps the bo read at that moment.
     */
    private fun exactScoreAdapter(): ContestMatchExactScoreListAdapter =
        contestMatchExactScoreListAdapter ?: ContestMatchExactScoreListAdapter(
            bo,
            isCelebs,
            ::showNotAllowedToEdit,
            ::createForecastDialog,
            { id, oddsEventId, itemContestId, betId, bet ->
                if (betId == null) {
                    viewModel.createBet(id, oddsEventId, itemContestId ?: contestId, bet, currentTour, contestWithMoney)
                } else {
                    viewModel.updateBet(betId, oddsEventId, bet, currentTour, contestWithMoney)
                }
            },
            { itemContestId, sportId, matchId, homeTeamId, awayTeamId, score, betIdNew ->
                if (betIdNew.isNullOrEmpty()) {
                    viewModel.createBetExactScoreAmp(
                        itemContestId ?: contestId, sportId.toLong(), matchId, homeTeamId ?: 0L,
                        awayTeamId ?: 0L, score, currentTour, contestWithMoney
                    )
                } else {
                    viewModel.updateBetExactScoreAmp(
                        betIdNew, itemContestId ?: contestId, sportId.toLong(), matchId, homeTeamId ?: 0L,
                        awayTeamId ?: 0L, score, currentTour, contestWithMoney
                    )
                }
            }
        ).also {
            // Members and user are pushed in at creation, because their collectors may have run
            // before the adapter existed.
            contestMatchExactScoreListAdapter = it
            membersData?.let { members -> it.updateMembers(members) }
            it.updateUserId(user)
        }

    /**
     * The slug comes from the model, or from the arguments when the model's slug is empty. The
     * current tour goes along unchanged.
     */
    private fun loadEvents(events: List<UIEventModel>, forceUpdate: Boolean = false) {
        val model = contestModel ?: return
        viewModel.getContestEvents(
            eventIds = events,
            type = model.type,
            id = model.id,
            sportEeId = model.sportEeId,
            slug = model.slug.ifEmpty { slug },
            tour = currentTour,
            forceUpdate = forceUpdate
        )
    }

    // One chip per named tour; the last active tour is chosen first, or the one the contest screen
    // passed, or the first.
    private fun setupTourChips(tours: List<UIContestTour>) {
        // Unnamed tours get no chip. For tours A finished, B active and C active, C is chosen. A
        // missing tour argument is 0 and matches no tour.
        val namedTours = tours.filter { it.name.isNotEmpty() }
        val passedTour = arguments?.getLong(TOUR_ID) ?: 0L
        val selected = namedTours.lastOrNull { it.status == "active" }
            ?: namedTours.firstOrNull { it.id == passedTour }
            ?: namedTours.firstOrNull()
        // selected is null only when no tour has a name. In that case the chips are hidden and all
        // event ids load.
        binding.chipsContainer.show(namedTours.isNotEmpty())
        with(binding.tourChipGroup) {
            removeAllViews()
            // Single, required selection keeps exactly one tour chosen, and a tap on the checked
            // chip does not uncheck it.
            isSingleSelection = true
            isSelectionRequired = true
            namedTours.forEach { tour ->
                addView(Chip(context).apply {
                    // A generated id lets the chip group track which chip is checked.
                    id = View.generateViewId()
                    text = tour.name
                    isCheckable = true
                    isCheckedIconVisible = false
                    chipCornerRadius = resources.getDimension(R.dimen.space_8)
                    styleChip(this, false)
                    // The listener is attached before isChecked is set, so checking the selected
                    // chip fires it and loads that tour's matches.
                    setOnCheckedChangeListener { _, isChecked ->
                        styleChip(this, isChecked)
                        if (isChecked) selectTour(tour)
                    }
                    isChecked = tour == selected
                })
            }
        }
        if (selected == null) loadEvents(contestModel?.eventIds.orEmpty())
    }

    private fun styleChip(chip: Chip, isChecked: Boolean) {
        val context = chip.context
        if (isChecked) {
            chip.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
            chip.setChipBackgroundColor(
                ContextCompat.getColorStateList(context, R.color.item_scrolling_calendar_bg_selected_color)
            )
        } else {
            chip.setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
            chip.setChipBackgroundColorResource(R.color.gray_50)
        }
    }

    private fun selectTour(tour: UIContestTour) {
        // The tour state is set before loading, so loadEvents sends the new tour and the
        // advantages block recomposes.
        currentTour = tour.id
        isActiveTour = tour.status == "active"
        loadEvents(tour.matches.orEmpty())
    }

    // One tab per playoff stage; the last stage that has started is shown first.
    private fun setupPlayoff(stages: List<Stage>) {
        // Old tabs and listeners are cleared first, so a repeated call does not stack listeners or
        // duplicate stages.
        binding.events.adapter = contestPlayoffAdapter
        binding.chipsContainer.show(false)
        with(binding.matchTabs) {
            clearOnTabSelectedListeners()
            removeAllTabs()
            // Tabs are added unselected, so the first selection happens after the listener is
            // attached and reaches showStage.
            stages.forEach { addTab(newTab().setText(it.name.orEmpty()), false) }
            show(stages.size > 1)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    stages.getOrNull(tab?.position ?: 0)?.let { showStage(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // The last stage for which isStageStarted holds is selected. With three stages where
            // the first two have started, index 1 is selected. If none has started, the first is.
            val startedIndex = stages.indexOfLast { isStageStarted(it.startDate) }
            getTabAt(if (startedIndex != -1) startedIndex else 0)?.select()
        }
    }

    // Rows hold the two pairs whose winners meet in the next stage; a final has one.
    private fun showStage(stage: Stage) {
        // Five pairs become the rows (0,1), (2,3) and (4,null).
        currentStage = stage
        val pairs = stage.bracketStageInfo?.pairs.orEmpty()
        contestPlayoffAdapter.submitList(
            pairs.chunked(2).map { BracketStagePairWrapper(stage.startDate, it[0], it.getOrNull(1)) }
        )
        showEmpty(pairs.isEmpty())
        // The list shows even without a playoff id, but then no bets are fetched. A stage without
        // an id is sent as 0.
        val playoffId = playoff?.data?.id ?: return
        viewModel.getPlayoffGridBets(contestId.toString(), playoffId, stage.id ?: 0L)
    }

    private fun makePlayoffBet(params: MatchParams, isNew: Boolean) {
        // A pick is ignored until both a playoff id and a shown stage exist. Missing team and
        // winner ids are sent as 0.
        val playoffId = playoff?.data?.id ?: return
        val stageId = currentStage?.id ?: return
        viewModel.checkLogin {
            if (isNew) {
                viewModel.createPlayoffGridBet(
                    contestId.toString(), playoffId, stageId,
                    params.team1Id ?: 0L, params.team2Id ?: 0L, params.winnerId ?: 0L
                )
            } else {
                viewModel.updatePlayoffGridBet(
                    params.id, contestId.toString(), playoffId, stageId,
                    params.team1Id ?: 0L, params.team2Id ?: 0L, params.winnerId ?: 0L
                )
            }
        }
    }

    /**
     * The map keeps the order of the stored tour array. For {5: a, 9: b}, tour 9 gives b, while
     * tour 3 or no tour gives a. An empty map gives an empty list.
     */
    private fun currentAdvantageResponses(): List<AdvantageResponse> =
        currentTour?.let { advantageResponses[it] } ?: advantageResponses.values.firstOrNull().orEmpty()

    private fun showEmpty(isEmpty: Boolean) {
        binding.emptyEvents.show(isEmpty)
    }

    private fun toEvent(event: UIEventModel) {
        // The event's own eeid and sport id go along so the parent can open the event.
        toEvent(event.id, event.eventEeid, event.eventSportEeid)
    }

    private fun toEvent(id: Int, eeId: Int, sportId: Int) {
        parentFragmentManager.setFragmentResult(
            "navigate_to_event_from_contest_key",
            bundleOf(
                "navigate_to_event_from_contest" to id,
                "navigate_to_event_from_contest_with_eeid" to eeId,
                "navigate_to_event_from_contest_with_sportId" to sportId
            )
        )
    }

    // In a celebrities' contest only its members may forecast
    private fun showNotAllowedToEdit() {
        // The snackbar's own text is empty; the message and icon come through applyCustomStyle.
        Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
            R.drawable.ic_warning_red,
            R.drawable.bg_gray_80_radius_12,
            R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
            R.color.gray_700,
            getString(R.string.can_not_add_forecast),
            resources.getDimensionPixelOffset(R.dimen.space_8)
        ).show()
    }

    // Lets the parent pager take the swipe once the contests list reaches its edge
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        // Holds the x of the last ACTION_DOWN, against which each move decides its direction.
        var lastX = 0

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> lastX = e.x.toInt()
                // Releasing or cancelling always hands swiping back to the pager.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastX = 0
                    parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to true)
                    )
                }

                // With a down at x 500 and a move to 480, the swipe goes left. If the last item is
                // fully visible, the pager is enabled; otherwise it stays disabled so the list
                // scrolls.
                MotionEvent.ACTION_MOVE -> {
                    val isSwipeLeft = e.x < lastX
                    val lm = rv.layoutManager as? LinearLayoutManager
                    val total = rv.adapter?.itemCount ?: 0
                    val atEdge = (isSwipeLeft && lm?.findLastCompletelyVisibleItemPosition() == total - 1) ||
                        (!isSwipeLeft && lm?.findFirstCompletelyVisibleItemPosition() == 0)
                    parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to atEdge)
                    )
                }
            }
            // Returning false only observes the touches, so the list still scrolls itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    companion object {
        private const val IS_CELEBS = "is_celebs"
        private const val BO = "bo"
        private const val SCROLL_TO_COMMENT = "scroll_to_comment"
        private const val WRITE_COMMENT = "write_comment"
        private const val ADVANTAGE_TYPES = "advantage_types"
        private const val COMPETITION_TYPE = "competition_type"
        private const val SLUG = "slug"
        private const val CONTEST_ID = "contest_id"
        private const val USER_ID = "user_id"
        private const val ADVANTAGE_TOURS = "advantage_tours"
        /**
         * The tour id is appended to this prefix to form each tour's response key.
         */
        private const val ADVANTAGE_RESPONSES = "advantage_responses_"
        private const val TOUR_ID = "tour_id"
        private const val BOOKMAKER_ID = "bookmaker_id"
        private const val BEST_RESULTS_COUNT = "best_results_count"

        // The competition type of the discussions page, whose comments come from their own feed
        private const val DISCUSSIONS = "discussions"

        /**
         * The contest screen passes, in order: isSpecial, whether it has a playoff, the format,
         * the comment to scroll to, whether to open the comment field, isCelebs, the advantages
         * shown, the competition type, the slug, the contest id, the user id, the flexible
         * advantages' responses per tour, the tour to show, the contest's bookmaker and the
         * number of best results counted. The first two are not stored: the playoff comes with
         * the contest's data.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            isCompetition: Boolean,
            hasWinnerPrizes: Boolean,
            bo: String?,
            idComment: Int,
            writeComment: Boolean,
            isCelebs: Boolean,
            tags: List<Advantages>,
            from: String,
            uri: String,
            contestId: Long,
            userId: Long,
            advantages: HashMap<Long, List<AdvantageResponse>>,
            tourId: Long,
            selectedBookmakerId: Long,
            betsCount: Int,
        ): ContestMatchesFragment = ContestMatchesFragment().apply {
            // Tour ids go into one long array so the reader can find each tour's separately stored
            // list.
            arguments = bundleOf(
                BO to bo,
                SCROLL_TO_COMMENT to idComment,
                WRITE_COMMENT to writeComment,
                IS_CELEBS to isCelebs,
                ADVANTAGE_TYPES to ArrayList(tags),
                COMPETITION_TYPE to from,
                SLUG to uri,
                CONTEST_ID to contestId,
                USER_ID to userId,
                TOUR_ID to tourId,
                BOOKMAKER_ID to selectedBookmakerId,
                BEST_RESULTS_COUNT to betsCount,
                ADVANTAGE_TOURS to advantages.keys.toLongArray(),
            ).apply {
                // Each tour's responses are copied into a Parcelable ArrayList under the prefix
                // plus the tour id.
                advantages.forEach { (tour, responses) ->
                    putParcelableArrayList("$ADVANTAGE_RESPONSES$tour", ArrayList(responses))
                }
            }
        }

        /**
         * API 33 and up use the typed overload, and older versions use the deprecated one. A
         * missing key gives an empty list.
         */
        private fun getParcelableList(bundle: Bundle, key: String): List<AdvantageResponse> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(key, AdvantageResponse::class.java).orEmpty()
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<AdvantageResponse>(key).orEmpty()
            }
    }
}

/**
 * The same API 33 split applies here. On older versions, a value of another type is cast to null
 * instead of throwing.
 */
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
