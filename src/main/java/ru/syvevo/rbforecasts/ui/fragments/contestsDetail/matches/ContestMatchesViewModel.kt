/*
 * Backs the contest matches screen: it loads the match list for a contest, lets the user place and
 * edit bets on those matches and on a playoff grid, and pushes every result to the UI through
 * state and shared flows. getContestEvents chooses one of five lists by the contest mechanic id
 * and stores the contest id, type, events, sport, slug and tour. updateMatches, createBet,
 * updateBet, updateBetStatisticsAmp and checkContestAdvantage later read these, so a load must
 * come first. The match-row bet methods pass through checkPersonalData, which asks for login when
 * there is no access token and, for money contests, for approval of personal data before the
 * request runs. They mark the row as saving before sending, put back the prior status if the
 * request fails, and hand the error to the error handler with a callback that repeats the whole
 * call.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantageBody
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.ContestPlayoffGridBetBody
import ru.syvevo.domain.model.contests.ContestUpdatePlayoffGridBetBody
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.PlayoffGridBet
import ru.syvevo.domain.model.contests.UI1x2ContestModel
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UICreateBetStatisticsAmp
import ru.syvevo.domain.model.contests.UICreteBetRequestModel
import ru.syvevo.domain.model.contests.UIExactScoreContestModel
import ru.syvevo.domain.model.contests.UIStatisticsContestModel
import ru.syvevo.domain.model.contests.UIStatisticsCreate
import ru.syvevo.domain.model.contests.UIUpdateBetRequest
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.domain.model.contests.UpdateAmpBetStatistics
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.isLive
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.usecases.CheckContestAdvantageUseCase
import ru.syvevo.domain.usecases.CheckContestTypeUseCase
import ru.syvevo.domain.usecases.CreatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.CreteContestBetUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCase
import ru.syvevo.domain.usecases.GetContestAdvantagesUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetPlayoffGridBetsUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.UpdateContestBetUseCase
import ru.syvevo.domain.usecases.UpdatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.DELAY_150
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.correctDTZoneToLong
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestDetailFragmentDirections

/**
 * Koin's annotation processing builds this ViewModel with the use cases listed in its constructor.
 */
@KoinViewModel
class ContestMatchesViewModel(
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,
    private val checkContestTypeUseCase: CheckContestTypeUseCase,
    private val createBetUseCase: CreteContestBetUseCase,
    private val updateContestBetUseCase: UpdateContestBetUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserInfoUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val getCommentsForDiscussionUseCase: GetCommentsForDiscussionUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getContestAdvantagesUseCase: GetContestAdvantagesUseCase,
    private val checkContestAdvantageUseCase: CheckContestAdvantageUseCase,
    private val getPlayoffGridBetsUseCase: GetPlayoffGridBetsUseCase,
    private val createPlayoffGridBetUseCase: CreatePlayoffGridBetUseCase,
    private val updatePlayoffGridBetUseCase: UpdatePlayoffGridBetUseCase,
) : BaseViewModel() {
    private val _bookmaker = MutableStateFlow<UIBookmaker?>(null)
    val bookmaker = _bookmaker.asStateFlow()

    /**
     * Carries the referral link built in clickInShortcodeBookmaker. With no replay, a link emitted
     * while nothing collects is dropped.
     */
    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()

    /**
     * Keeps the last value (replay 1), so a collector that starts after needToUpdate or
     * updateMatches ran still receives it; updateMatches emits false before its forced reload.
     */
    private val _needToUpdate = MutableSharedFlow<Boolean>(1)
    val needToUpdate: SharedFlow<Boolean> = _needToUpdate.asSharedFlow()

    /**
     * Toggled only by showError and closeError; being a StateFlow, the flag persists for a
     * collector that subscribes late.
     */
    private val _showError = MutableStateFlow<Boolean>(false)
    val showError = _showError.asStateFlow()

    /**
     * Event list for any mechanic id other than the four named in hasLoadedMatches. Null means
     * nothing loaded yet; hasLoadedMatches treats null and empty alike, so an empty result does
     * not block a later reload.
     */
    internal val _matches = MutableStateFlow<List<UIEventModel>?>(null)
    val matches = _matches.asStateFlow()

    /**
     * Replaced only when a load returns a non-empty forecast list, so an empty or missing list
     * leaves the earlier forecasts in place.
     */
    internal val _forecastsForMatch = MutableStateFlow<List<ForecastNewModel>?>(null)
    val forecastsForMatch = _forecastsForMatch.asStateFlow()

    /**
     * Rows for the W1_X_W2 mechanic. createBet, updateBet, createBet1x2Amp and updateBet1x2Amp
     * change one row's status through copy and leave the other rows as they are.
     */
    internal val _matches1x2 = MutableStateFlow<List<UI1x2ContestModel>?>(null)
    val matches1x2 = _matches1x2.asStateFlow()

    /**
     * Rows for the EXACT_SCORE mechanic, edited in place by createBet, updateBet and the two
     * exact-score AMP methods.
     */
    internal val _matchesExactScore = MutableStateFlow<List<UIExactScoreContestModel>?>(null)
    val matchesExactScore = _matchesExactScore.asStateFlow()

    /**
     * Holds pagingData.count from the last successful getCommentsDiscussion; starts at 0.
     */
    private val _commentsDiscount = MutableStateFlow(0)
    val commentsDiscount = _commentsDiscount.asStateFlow()

    /**
     * Rows for the WHO_SCORE mechanic; only a load or updateWhoScope writes them.
     */
    internal val _matchesWhoScore = MutableStateFlow<List<UIWhoScoreContestModel>?>(null)
    val matchesWhoScore = _matchesWhoScore.asStateFlow()

    /**
     * Rows for the STATISTICS_FORECASTS mechanic, marked Saving and rolled back by the two
     * statistics AMP methods.
     */
    internal val _matchesStatistics = MutableStateFlow<List<UIStatisticsContestModel>?>(null)
    val matchesStatistics = _matchesStatistics.asStateFlow()

    /**
     * User data from getUserDataUseCase.getData, loaded at construction and again after each
     * successful auth-state emission.
     */
    private val _profile = MutableStateFlow<UIUserSharedData?>(null)
    val profile = _profile.asStateFlow()

    /**
     * Advantage list for the current slug and tour; after a failed load in getContestEvents it
     * becomes an empty list that still carries the tour, rather than staying null.
     */
    internal val _contestAdvantages = MutableStateFlow<ContestAdvantages?>(null)
    val contestAdvantages = _contestAdvantages.asStateFlow()

    /**
     * Result of the last checkContestAdvantage; set to null when that check fails.
     */
    internal val _contestAdvantage = MutableStateFlow<ContestAdvantage?>(null)
    val contestAdvantage = _contestAdvantage.asStateFlow()

    /**
     * Emitted true by updateResults after each successful bet create or update; no replay, so only
     * collectors active at that moment see it.
     */
    private val _needToUpdateResultsPage = MutableSharedFlow<Boolean>()
    val needToUpdateResultsPage = _needToUpdateResultsPage.asSharedFlow()

    /**
     * Set true by the third callback of several subscriptions and by positionOnClick, and set
     * false when those finish; getContestEvents clears it on both outcomes.
     */
    internal val _showShimmer = MutableStateFlow(false)
    val showShimmer = _showShimmer.asStateFlow()

    private val _showLogin = MutableSharedFlow<Boolean>()
    val showLogin = _showLogin.asSharedFlow()

    private val _showPersonalDataWebView = MutableSharedFlow<Boolean>()
    val showPersonalDataWebView = _showPersonalDataWebView.asSharedFlow()

    /**
     * Emitted by createForecast when the current user's roles contain banned.
     */
    internal val _bannedUser = MutableSharedFlow<Boolean>()
    val bannedUser = _bannedUser.asSharedFlow()

    /**
     * Emitted by createForecast when the event's start time has passed or, with no usable date,
     * when the event is live.
     */
    internal val _showEventAlreadyStarted = MutableSharedFlow<Unit>()
    val showEventAlreadyStarted = _showEventAlreadyStarted.asSharedFlow()

    /**
     * Carries the event to open for choosing an outcome when createForecast finds it has not
     * started.
     */
    internal val _goToSelectOutcome = MutableSharedFlow<UIEventModel>()
    val goToSelectOutcome = _goToSelectOutcome.asSharedFlow()

    /**
     * Set true by checkPersonalData when a money contest needs approval the user has not given;
     * showPersonalDataDialog sets it either way.
     */
    private val _showPersonalDataDialog = MutableStateFlow<Boolean>(false)
    val showPersonalDataDialog = _showPersonalDataDialog.asStateFlow()

    /**
     * Cached approval of personal data. Once true, checkPersonalData runs its action at once
     * without fetching the user; a failed fetch or failed approval sets it back to false.
     */
    private val _apprPersonalData = MutableStateFlow<Boolean>(false)
    val apprPersonalData = _apprPersonalData.asStateFlow()

    /**
     * Playoff grid bets for the last competition, playoff and stage requested; replaced as a whole
     * after each create or update and emptied when a plain load fails.
     */
    private val _playoffGridBets = MutableStateFlow<List<PlayoffGridBet>>(emptyList())
    val playoffGridBets = _playoffGridBets.asStateFlow()

    /**
     * Set when a playoff grid create or update fails; stays true until resetErrorState.
     */
    private val _errorState = MutableStateFlow(false)
    val errorState = _errorState.asStateFlow()

    /**
     * True while a playoff grid create or update runs; cleared on success and on failure.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    /**
     * The running match-list load; a new load cancels it, and a repeat call with the same context
     * returns early while it is active.
     */
    private var getContestEventsJob: Job? = null
    /**
     * Statistics create and update jobs: while one is active, a further call of the same method is
     * dropped rather than queued.
     */
    private var statisticsAmpJob: Job? = null
    private var updateStatisticsAmpJob: Job? = null
    /**
     * Guards checkContestAdvantage the same way, so taps during a running check are ignored.
     */
    private var checkContestAdvantageJob: Job? = null
    /**
     * Used only by the playoff grid create and update, one guard for each.
     */
    private var createBetJob: Job? = null
    private var updateBetJob: Job? = null
    /**
     * Passed as is to checkContestTypeUseCase; nothing in this class assigns it, so it is set from
     * outside.
     */
    var contest: ContestMatchModel? = null
    /**
     * Events of the last load; compared by equality with the next call's list to decide whether to
     * skip it, and reused by updateMatches.
     */
    internal var ids: List<UIEventModel> = emptyList()
    /**
     * Overwritten only by a non-empty slug, so a call without a slug keeps the earlier one for
     * advantage loads and checks.
     */
    var contestSlug: String = ""

    /**
     * Set to the current time in milliseconds after every advantage check, success or failure. A
     * StateFlow drops a value equal to the current one, so the fresh number lets observers react
     * even when the check returns the same advantage as before.
     */
    private val _lastUpdateId = MutableStateFlow(0L)
    val lastUpdateId: StateFlow<Long> = _lastUpdateId

    /**
     * Mirrors every value from getCurrentUserUseCase; createForecast reads its roles for the ban
     * check.
     */
    internal val _currentUserData = MutableStateFlow<UIUserDataModel?>(null)
    val currentUserData: StateFlow<UIUserDataModel?> = _currentUserData

    /**
     * Context of the last started load. These are assigned inside the launched coroutine;
     * viewModelScope starts on the main immediate dispatcher, so when called on the main thread
     * they are set before getContestEvents returns.
     */
    internal var contestType = 0
    internal var contestId: Long = 0
    internal var sportId: Int = 0
    /**
     * Replaced only by a non-null tour in getContestEvents; also sent with advantage checks and
     * statistics updates.
     */
    var currentTour: Long? = null

    /**
     * Subscriptions start as soon as the ViewModel is built; each auth-state success reloads the
     * profile as well, so it may load twice.
     */
    init {
        getAuthState()
        loadProfile()
        getCurrentUserStatus()
    }

    /**
     * Clears the playoff grid error so the next failure raises it again, since a StateFlow ignores
     * setting true while it is already true.
     */
    fun resetErrorState() { _errorState.value = false }

    /**
     * Sends a playoff grid pick, then replaces the list with a fresh load for the same
     * competition, playoff and stage instead of inserting the new pick locally.
     */
    fun createPlayoffGridBet(
        competitionId: String,
        playoffId: Long,
        stageId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        winnerTeamId: Long,
    ) {
        // A second tap while the first request runs is ignored, not queued.
        if (createBetJob?.isActive == true) return
        createBetJob = viewModelScope.launch {
            try {
                _loadingState.value = true
                val body = ContestPlayoffGridBetBody(
                    competitionId = competitionId,
                    playoffId = playoffId,
                    stageId = stageId,
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    winnerTeamId = winnerTeamId,
                )
                createPlayoffGridBetUseCase.createPlayoffGridBet(body)
                // If the create succeeds but this reload throws, the catch below still sets the
                // error state although the pick was sent.
                val response = getPlayoffGridBetsUseCase.getPlayoffGridBets(competitionId, playoffId, stageId)
                _playoffGridBets.value = response.data
                _loadingState.value = false
            } catch (e: Exception) {
                // Loading is cleared here as well as on success.
                _loadingState.value = false
                _errorState.value = true
                Log.e("ContestMatchesViewModel", "createPlayoffGridBet error: ${e.localizedMessage}", e)
            }
        }
    }

    /**
     * Same flow as createPlayoffGridBet with its own guard job; the update body has no
     * competitionId, which is used only for the reload.
     */
    fun updatePlayoffGridBet(
        id: String,
        competitionId: String,
        playoffId: Long,
        stageId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        winnerTeamId: Long,
    ) {
        if (updateBetJob?.isActive == true) return
        updateBetJob = viewModelScope.launch {
            try {
                _loadingState.value = true
                val body = ContestUpdatePlayoffGridBetBody(
                    playoffId = playoffId,
                    stageId = stageId,
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    winnerTeamId = winnerTeamId
                )
                updatePlayoffGridBetUseCase.updatePlayoffGridBet(id, body)
                val response = getPlayoffGridBetsUseCase.getPlayoffGridBets(competitionId, playoffId, stageId)
                _playoffGridBets.value = response.data
                _loadingState.value = false
            } catch (e: Exception) {
                _loadingState.value = false
                _errorState.value = true
                Log.e("ContestMatchesViewModel", "updatePlayoffGridBet error: ${e.localizedMessage}", e)
            }
        }
    }

    /**
     * Plain load with no guard job: concurrent calls each write the list, and the last to finish
     * wins. A failure empties the list instead of keeping older bets.
     */
    fun getPlayoffGridBets(competitionId: String, playoffId: Long, stageId: Long) {
        viewModelScope.launch {
            try {
                val response = getPlayoffGridBetsUseCase.getPlayoffGridBets(competitionId, playoffId, stageId)
                _playoffGridBets.value = response.data
            } catch (e: Exception) {
                Log.e("ContestMatchesViewModel", "getPlayoffGridBets error: ${e.localizedMessage}", e)
                _playoffGridBets.value = emptyList()
            }
        }
    }

    /**
     * Failures are only logged; the profile keeps its previous value.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            try {
                _profile.value = getUserDataUseCase.getData()
            } catch (e: Exception) {
                Log.e("ContestMatchesViewModel", "error: ${e.localizedMessage}", e)
            }
        }
    }

    /**
     * Builds a login deep link whose last path segment joins LoginState.DEFAULT and
     * NavigationPath.Ignore with a comma, and hands it to setNavigate.
     */
    fun navigateToAuth() {
        val navPath = NavigationPath.Ignore
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.DEFAULT},$navPath"),
            ),
        )
    }

    /**
     * Subscribes to auth-state updates; each success reloads the profile and each error is only
     * logged. repeatCount goes straight to the use case.
     */
    internal fun getAuthState(repeatCount: Long = 0L) {
        viewModelScope.launch {
            getUpdatedAuthStateUseCase.getAuthState(repeatCount).subscribe(
                viewModelScope,
                { loadProfile() },
                { error -> Log.e("ContestMatchesViewModel", "error: ${error.localizedMessage}", error) },
            )
        }
    }

    /**
     * Builds a bookmaker referral link with id as the bonus bookmaker id and a fixed position tag,
     * and emits it on getBookmakerClick.
     */
    fun clickInShortcodeBookmaker(id: Long) {
        viewModelScope.launch {
            _getBookmakerClick.emit(
                createReferralSystemLinkUseCase.invoke(
                    linkType = LinkType.BK, bonusBkId = id,
                    bonusPosition = "Rating_CTA",
                ),
            )
        }
    }

    fun logEvent(event: String, params: Map<String, String>) { metric.logEvent(event, params) }

    /**
     * Copies every user emitted by the use case into _currentUserData. Any exception ends the
     * collection silently and leaves the last value in place.
     */
    fun getCurrentUserStatus() {
        viewModelScope.launch {
            try { getCurrentUserUseCase.invoke().collect { _currentUserData.value = it } } catch (e: Exception) { }
        }
    }

    /**
     * Checks one advantage for the stored slug and tour, stamps lastUpdateId, then reloads the
     * advantage list. Taps during a running check are ignored.
     */
    fun checkContestAdvantage(advantageId: String) {
        if (checkContestAdvantageJob?.isActive == true) return
        checkContestAdvantageJob = viewModelScope.launch {
            try {
                checkContestAdvantageUseCase.checkContestAdvantage(
                    ContestAdvantageBody(
                        slug = contestSlug,
                        advantageId = advantageId,
                        tourId = currentTour,
                    ),
                ).collect { _contestAdvantage.value = it }
                // Stamped after the check flow completes, so it marks the end of a check rather
                // than its start.
                _lastUpdateId.value = System.currentTimeMillis()

                // Without a slug the list is not reloaded; the check itself has already been sent
                // with the empty slug.
                if (contestSlug.isEmpty()) return@launch

                getContestAdvantagesUseCase
                    .getContestAdvantages(slug = contestSlug, currentTour)
                    .collect { _contestAdvantages.value = it }
            } catch (e: Exception) {
                // A failure clears the previous result and still stamps lastUpdateId, so observers
                // see the change.
                _contestAdvantage.value = null
                _lastUpdateId.value = System.currentTimeMillis()
                Log.e("ContestMatchesViewModel", "checkContestAdvantage error: ${e.localizedMessage}", e)
            }
        }
    }

    /**
     * Says whether the list for this mechanic already has rows. Null and empty both count as not
     * loaded; for example a load that returned no W1_X_W2 rows lets the same call run again.
     */
    private fun hasLoadedMatches(type: Int): Boolean {
        return when {
            type == ContestMechanicalType.W1_X_W2.id ->
                _matches1x2.value.orEmpty().isNotEmpty()

            type == ContestMechanicalType.EXACT_SCORE.id ->
                _matchesExactScore.value.orEmpty().isNotEmpty()

            type == ContestMechanicalType.WHO_SCORE.id ->
                _matchesWhoScore.value.orEmpty().isNotEmpty()

            type == ContestMechanicalType.STATISTICS_FORECASTS.id ->
                _matchesStatistics.value.orEmpty().isNotEmpty()

            else ->
                _matches.value.orEmpty().isNotEmpty()
        }
    }

    /**
     * Loads the match list for a contest. It remembers the slug, may return early when nothing
     * changed, loads advantages in parallel, cancels any previous load and stores the new context
     * before subscribing to checkContestTypeUseCase.
     */
    fun getContestEvents(
        eventIds: List<UIEventModel>,
        repeatCount: Long = 0L,
        type: Int,
        id: Long,
        sportEeId: Int,
        slug: String = "",
        tour: Long? = null,
        forceUpdate: Boolean = false,
    ) {
        if (slug.isNotEmpty()) contestSlug = slug
        // After the line above, this is the remembered slug, which the call's own slug has just
        // replaced if it was non-empty.
        val currentSlug = contestSlug.ifEmpty { slug }

        // Example: a second call with the same id, tour, type and event list after a W1_X_W2 load
        // that produced rows returns here; forceUpdate true or any changed value lets it through.
        // tour is compared as given, so null matches only a null currentTour.
        val shouldSkip = !forceUpdate &&
            contestId == id &&
            currentTour == tour &&
            contestType == type &&
            ids == eventIds &&
            hasLoadedMatches(type)

        if (shouldSkip) return
        // A load with the same context that is still running is left to finish, even when its list
        // is still empty and the skip above did not apply.
        if (getContestEventsJob?.isActive == true && contestId == id && currentTour == tour && contestType == type && ids == eventIds) return

        // The advantage load runs in its own coroutine, outside getContestEventsJob, so cancelling
        // the match load below does not stop it. A null tour falls back to the stored one.
        if (currentSlug.isNotEmpty()) {
            viewModelScope.launch {
                try {
                    getContestAdvantagesUseCase
                        .getContestAdvantages(slug = currentSlug, tour ?: currentTour)
                        .collect { _contestAdvantages.value = it }
                } catch (e: Exception) {
                    // On failure the list becomes empty but carries the tour, instead of staying
                    // null.
                    _contestAdvantages.value = ContestAdvantages(emptyList(), tour ?: currentTour)
                    Log.e("ContestMatchesViewModel", "getContestEvents error: ${e.localizedMessage}", e)
                }
            }
        }
        // Cancelling first keeps an older load, possibly for another type, from writing its result
        // after the new one starts.
        getContestEventsJob?.cancel()
        getContestEventsJob = viewModelScope.launch {
            // Context is stored before the request, so the skip and in-flight checks of the next
            // call compare against it while this load runs.
            contestType = type
            ids = eventIds
            contestId = id
            sportId = sportEeId
            // A null tour keeps the previous tour.
            tour?.let { currentTour = it }
            // Subscribing in this coroutine's scope ties the collection to getContestEventsJob.
            // The third callback turns the shimmer on; both other callbacks turn it off.
            checkContestTypeUseCase.invoke(eventIds, type, id, sportEeId, contest, repeatCount, currentSlug).subscribe(
                this,
                { result ->
                    _showShimmer.value = false
                    // Forecasts are replaced only by a non-empty list.
                    if (!result.forecastsNewModels.isNullOrEmpty()) _forecastsForMatch.value = result.forecastsNewModels
                    // The loaded list type depends on the contest mechanic; a missing list shows as empty.
                    when (type) {
                        ContestMechanicalType.W1_X_W2.id -> _matches1x2.value = result.ui1x2ContestListModel.orEmpty()
                        ContestMechanicalType.EXACT_SCORE.id -> _matchesExactScore.value = result.uiExactScoreContestListModel.orEmpty()
                        ContestMechanicalType.WHO_SCORE.id -> _matchesWhoScore.value = result.uiWhoScoreContestListModel.orEmpty()
                        ContestMechanicalType.STATISTICS_FORECASTS.id -> _matchesStatistics.value = result.uiStatisticsForecastsListModel.orEmpty()
                        else -> _matches.value = result.uiEventListModel.orEmpty()
                    }
                },
                { error ->
                    _showShimmer.value = false
                    // The callback given to the error handler reloads with forceUpdate true so the
                    // skip check cannot block it; it passes no slug or tour, so the stored
                    // contestSlug and currentTour stay in use.
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            getContestEvents(eventIds, type = type, id = id, sportEeId = sportEeId, forceUpdate = true)
                        },
                    )
                },
                { _showShimmer.value = true },
            )
        }
    }

    /**
     * One-shot request to show login; with no replay it reaches only a collector active at that
     * time.
     */
    fun toLogin() {
        viewModelScope.launch {
            _showLogin.emit(true)
        }
    }

    /**
     * Same one-shot pattern for the personal-data web page.
     */
    fun toShowPersonalDataWebView() {
        viewModelScope.launch {
            _showPersonalDataWebView.emit(true)
        }
    }

    /**
     * Creates a statistics bet for one match: login and personal-data checks first, then the row
     * is marked Saving, the request is sent, and on failure the row's earlier status is put back.
     */
    fun createBetStatisticsAmp(
        competitionId: Long,
        tourId: Long?,
        sportId: Long,
        matchId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        statistics: UIStatisticsCreate,
        contestWithMoney: Boolean,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {
            // Returns from the lambda only; when approval had to be fetched, this lambda runs
            // later inside the fetch callback.
            if (statisticsAmpJob?.isActive == true) return@checkPersonalData

            // A row matches when its Int id equals matchId narrowed to Int, or equals matchId when
            // widened to Long.
            val currentStatus = _matchesStatistics.value?.find {
                it.id == matchId.toInt() || it.id.toLong() == matchId
            }?.status
            // A row already in Saving would restore to Saving, so NotParticipated is used as the
            // restore value and a failure does not bring the spinner back.
            val previousStatus = if (currentStatus == MatchStatusStatistics.Saving) {
                MatchStatusStatistics.NotParticipated
            } else {
                currentStatus
            }

            // Marks the row before the request; a null list stays null.
            _matchesStatistics.update {
                it?.map { stat ->
                    if (stat.id == matchId.toInt() || stat.id.toLong() == matchId) {
                        stat.copy(status = MatchStatusStatistics.Saving)
                    } else {
                        stat
                    }
                }
            }

            // The returned job feeds the guard above, so further taps are dropped until this
            // request ends.
            statisticsAmpJob = createBetUseCase.createAmpBetStatistics(
                UICreateBetStatisticsAmp(
                    competitionId = competitionId.toString(),
                    tourId = tourId,
                    sportId = sportId,
                    matchId = matchId,
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    statistics = statistics,
                ),
            ).subscribe(
                viewModelScope,
                { updateResults() },
                { error ->
                    _matchesStatistics.update {
                        it?.map { stat ->
                            if (stat.id == matchId.toInt() || stat.id.toLong() == matchId) {
                                // A null previousStatus, meaning no row matched earlier, leaves
                                // the row's current status.
                                stat.copy(status = previousStatus ?: stat.status)
                            } else {
                                stat
                            }
                        }
                    }
                    // The callback given to the error handler calls this method again with the
                    // same arguments, so the login and personal-data checks run again too.
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            createBetStatisticsAmp(
                                competitionId,
                                tourId,
                                sportId,
                                matchId,
                                firstTeamId,
                                secondTeamId,
                                statistics,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Loads discussion comments and stores their count. The error handler's callback receives the
     * exception type: internet errors retry with repeatCount 0, server errors with 2, and other
     * types do nothing.
     */
    fun getCommentsDiscussion(repeatCount: Long = 0L) {
        getCommentsForDiscussionUseCase.execute(repeatCount = repeatCount).subscribe(
            viewModelScope,
            { _commentsDiscount.emit(it.pagingData.count) },
            { error ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(error) { type ->
                        when (type) {
                            ExceptionType.INTERNET_ERROR -> getCommentsDiscussion()
                            ExceptionType.SERVER_ERROR -> getCommentsDiscussion(2L)
                            else -> {}
                        }
                    },
                )
            },
        )
    }

    /**
     * Creates an exact-score bet from a score string; unlike the statistics version there is no
     * in-flight guard, so each call sends a request.
     */
    fun createBetExactScoreAmp(
        competitionId: Long,
        sportId: Long,
        matchId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        bet: String,
        tourId: Long? = null,
        contestWithMoney: Boolean,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {
            val currentStatus = _matchesExactScore.value?.find {
                it.id == matchId.toInt() || it.id.toLong() == matchId
            }?.status
            val previousStatus = if (currentStatus == MatchStatusExactScore.SAVING) {
                MatchStatusExactScore.NotParticipated
            } else {
                currentStatus
            }

            _matchesExactScore.update { currentList ->
                currentList?.map {
                    if (it.id == matchId.toInt() || it.id.toLong() == matchId) {
                        it.copy(status = MatchStatusExactScore.SAVING)
                    } else it
                }
            }

            // The string is split on the colon: 2:1 gives 2 and 1, a lone 3 gives 3 and 3 because
            // it is both first and last part, and a part that is not a number becomes 0.
            val pairNumbers = bet.split(":")
            // On success the saved bet is written into its row by match id; on failure the earlier
            // status is restored.
            createBetUseCase.createAmpBetExactScore(
                UICreateBetAmp(
                    competitionId = competitionId.toString(),
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    matchId = matchId,
                    sportId = sportId,
                    firstTeamScore = (pairNumbers.firstOrNull())?.toLongOrNull() ?: 0,
                    secondTeamScore = (pairNumbers.lastOrNull()?.toLongOrNull()) ?: 0,
                    tourId = tourId,
                ),
            ).subscribe(
                viewModelScope,
                { showSavedBetExactScore(it) },
                { error ->
                    _matchesExactScore.update { currentList ->
                        currentList?.map {
                            if (it.id == matchId.toInt() || it.id.toLong() == matchId) {
                                it.copy(status = previousStatus ?: it.status)
                            } else it
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            createBetExactScoreAmp(
                                competitionId,
                                sportId,
                                matchId,
                                firstTeamId,
                                secondTeamId,
                                bet,
                                tourId,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Creates a 1x2 bet expressed as a score pair; on success showSavedBet1x2 turns the pair into
     * the label shown on the row.
     */
    fun createBet1x2Amp(
        competitionId: Long,
        sportId: Long,
        matchId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        firstTeamScore: Long,
        secondTeamScore: Long,
        tourId: Long? = null,
        contestWithMoney: Boolean,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {
            val currentStatus = _matches1x2.value?.find {
                it.id == matchId.toInt() || it.id.toLong() == matchId
            }?.status
            // Same restore rule as the other AMP methods: a row already SAVING restores to
            // NotParticipated.
            val previousStatus = if (currentStatus == MatchStatus1x2.SAVING) MatchStatus1x2.NotParticipated else currentStatus

            _matches1x2.update { currentList ->
                currentList?.map {
                    if (it.id == matchId.toInt() || it.id.toLong() == matchId) {
                        it.copy(status = MatchStatus1x2.SAVING)
                    } else it
                }
            }
            createBetUseCase.createAmpBet1x2(
                UICreateBetAmp(
                    competitionId = competitionId.toString(),
                    sportId = sportId,
                    matchId = matchId,
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    firstTeamScore = firstTeamScore,
                    secondTeamScore = secondTeamScore,
                    tourId = tourId,
                ),
            ).subscribe(
                viewModelScope,
                { showSavedBet1x2(it) },
                { error ->
                    _matches1x2.update { currentList ->
                        currentList?.map {
                            if (it.id == matchId.toInt() || it.id.toLong() == matchId) {
                                it.copy(status = previousStatus ?: it.status)
                            } else it
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            createBet1x2Amp(
                                competitionId,
                                sportId,
                                matchId,
                                firstTeamId,
                                secondTeamId,
                                firstTeamScore,
                                secondTeamScore,
                                tourId,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Runs action only when an access token is present; otherwise it asks for login and drops the
     * action.
     */
    fun checkLogin(action: () -> Unit) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        action.invoke()
    }

    /**
     * Gate used by the match-row bet methods and createForecast: no token leads to login; a
     * contest without money runs the action at once; a money contest runs it when approval is
     * cached, otherwise fetches the user and either runs it or shows the dialog from the callback.
     */
    fun checkPersonalData(contestWithMoney: Boolean, action: () -> Unit) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }

        if (contestWithMoney) {
            // Cached approval skips the network call.
            if (apprPersonalData.value) {
                action.invoke()
            } else getUserUseCase.invoke(getUserDataUseCase.invoke().id)
                .subscribe(
                    viewModelScope,
                    { user ->
                        _showShimmer.value = false
                        // The fetched flag is cached either way, so after a refusal the next call
                        // fetches again, while after an approval it runs at once.
                        _apprPersonalData.emit(user.provideDigitalData == true)
                        if (user.provideDigitalData == true) {
                            action.invoke()
                        } else {
                            _showShimmer.value = false
                            _showPersonalDataDialog.emit(true)
                        }
                    },
                    {
                        // On error the action is dropped and no dialog is shown.
                        _showShimmer.value = false
                        _apprPersonalData.emit(false)
                    },
                    { _showShimmer.value = true },
                )
        } else action.invoke()
    }

    /**
     * Emits the dialog flag, then clears the shimmer after DELAY_1000.
     */
    fun showPersonalDataDialog(show: Boolean) {
        viewModelScope.launch {
            _showPersonalDataDialog.emit(show)
            delay(DELAY_1000)
            _showShimmer.value = false
        }
    }

    /**
     * Ignores false. For true it sends the approval and caches the outcome; the action that led to
     * the dialog is not kept here, so it is not run again.
     */
    fun apruwedPersonalDate(apprw: Boolean) {
        if (!apprw) return
        updateUserUseCase.approvedPersonalUserData(
            getUserDataUseCase.invoke().id,
            true,
        )
            .subscribe(
                viewModelScope,
                {
                    _apprPersonalData.emit(true)
                    _showShimmer.value = false
                },
                {
                    _showShimmer.value = false
                    _apprPersonalData.emit(false)
                },
                { _showShimmer.value = true },
            )
    }

    /**
     * Creates a bet through the plain request model. The list it marks depends on the stored
     * contestType: exact-score rows for EXACT_SCORE, the 1x2 rows for any other type. Rows are
     * matched by their id as Long.
     */
    fun createBet(
        id: Long,
        oddsEventId: Long,
        contestId: Long,
        bet: String,
        tourId: Long? = null,
        contestWithMoney: Boolean, repeatCount: Long = 0L,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {

            // Prior statuses are captured before the rows are marked so a failure can restore
            // them; only the one for the stored type is non-null.
            val previousStatusExactScore =
                if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                    val currentStatus = _matchesExactScore.value?.find { it.id.toLong() == id }?.status
                    if (currentStatus == MatchStatusExactScore.SAVING) MatchStatusExactScore.NotParticipated else currentStatus
                } else null

            val previousStatus1x2 =
                if (contestType != ContestMechanicalType.EXACT_SCORE.id) {
                    val currentStatus = _matches1x2.value?.find { it.id.toLong() == id }?.status
                    if (currentStatus == MatchStatus1x2.SAVING) MatchStatus1x2.NotParticipated else currentStatus
                } else null

            if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                _matchesExactScore.update { list ->
                    list?.map {
                        if (it.id.toLong() == id) {
                            it.copy(status = MatchStatusExactScore.SAVING)
                        } else it
                    }
                }
            } else {
                _matches1x2.update { list ->
                    list?.map { matchItem ->
                        if (matchItem.id.toLong() == id) matchItem.copy(status = MatchStatus1x2.SAVING) else matchItem
                    }
                }
            }

            // Success only signals the results page; the row's SAVING status is not replaced in
            // this method.
            createBetUseCase.invoke(
                UICreteBetRequestModel(
                    contestId,
                    id,
                    bet,
                    tourId,
                ),
                repeatCount,
            ).subscribe(
                viewModelScope,
                { updateResults() },
                { error ->
                    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                        _matchesExactScore.update { list ->
                            list?.map {
                                if (it.id.toLong() == id) {
                                    it.copy(status = previousStatusExactScore ?: it.status)
                                } else it
                            }
                        }
                    } else {
                        _matches1x2.update { list ->
                            list?.map { matchItem ->
                                if (matchItem.id.toLong() == id) {
                                    matchItem.copy(status = previousStatus1x2 ?: matchItem.status)
                                } else matchItem
                            }
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            createBet(id, oddsEventId, contestId, bet, tourId, contestWithMoney)
                        },
                    )
                },
            )
        }
    }

    /**
     * Emits the results-page signal from a new coroutine, so non-suspending callers can use it.
     */
    private fun updateResults() {
        viewModelScope.launch {
            _needToUpdateResultsPage.emit(true)
        }
    }

    // The saved bet shows on its row as the next read of the bets would show it.
    private fun showSavedBet1x2(bet: UIContestAmpBets) {
        // The results signal goes out first, then the row whose id equals the bet's matchId gets
        // the new bet id, an editable flag and a PARTICIPATE status with a label: scores 1 and 0
        // give the first label of extractBetAmp, and a pair it does not know gives an empty one.
        updateResults()
        _matches1x2.update { list ->
            list?.map {
                if (it.id == bet.matchId) {
                    it.copy(betIdNew = bet.id, status = MatchStatus1x2.PARTICIPATE(extractBetAmp("${bet.firstTeamScore}:${bet.secondTeamScore}")), canEdit = true)
                } else it
            }
        }
    }

    /**
     * Same as showSavedBet1x2 for exact-score rows, but the status keeps the raw score text, for
     * example scores 2 and 1 become 2:1.
     */
    private fun showSavedBetExactScore(bet: UIContestAmpBets) {
        updateResults()
        _matchesExactScore.update { list ->
            list?.map {
                if (it.id == bet.matchId) {
                    it.copy(betIdNew = bet.id, status = MatchStatusExactScore.PARTICIPATE("${bet.firstTeamScore}:${bet.secondTeamScore}"), canEdit = true)
                } else it
            }
        }
    }

    /**
     * Edits an existing plain bet; rows are found by betId rather than row id, and the list is
     * chosen by the stored contestType as in createBet.
     */
    fun updateBet(
        contestBetId: Long,
        oddsEventId: Long,
        bet: String,
        tour: Long? = null,
        contestWithMoney: Boolean, repeatCount: Long = 0L,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {
            val previousStatusExactScore =
                if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                    val currentStatus =
                        _matchesExactScore.value?.find { it.betId == contestBetId }?.status
                    if (currentStatus == MatchStatusExactScore.SAVING)
                        MatchStatusExactScore.NotParticipated
                    else currentStatus
                } else null

            val previousStatus1x2 =
                if (contestType != ContestMechanicalType.EXACT_SCORE.id) {
                    val currentStatus =
                        _matches1x2.value?.find { it.betId == contestBetId }?.status
                    if (currentStatus == MatchStatus1x2.SAVING)
                        MatchStatus1x2.NotParticipated
                    else currentStatus
                } else null

            if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                _matchesExactScore.update {
                    it?.map { item ->
                        if (item.betId == contestBetId) {
                            item.copy(status = MatchStatusExactScore.SAVING)
                        } else item
                    }
                }
            } else {
                _matches1x2.update { list ->
                    list?.map { item ->
                        if (item.betId == contestBetId) {
                            item.copy(status = MatchStatus1x2.SAVING)
                        } else item
                    }
                }
            }
            // As in createBet, success only signals the results page and the row keeps the SAVING
            // status set above.
            updateContestBetUseCase.invoke(
                UIUpdateBetRequest(
                    bet = bet,
                ),
                contestBetId,
                repeatCount,
            ).subscribe(
                viewModelScope,
                { updateResults() },
                { error ->
                    if (contestType == ContestMechanicalType.EXACT_SCORE.id) {
                        _matchesExactScore.update {
                            it?.map { item ->
                                if (item.betId == contestBetId) {
                                    item.copy(status = previousStatusExactScore ?: item.status)
                                } else item
                            }
                        }
                    } else {
                        _matches1x2.update { list ->
                            list?.map { item ->
                                if (item.betId == contestBetId) {
                                    item.copy(status = previousStatus1x2 ?: item.status)
                                } else item
                            }
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            updateBet(contestBetId, oddsEventId, bet, tour, contestWithMoney)
                        },
                    )
                },
            )
        }
    }

    /**
     * Edits a statistics bet. A row matches by matchId when it is non-null and non-zero, or by
     * betIdNew when contestBetId is non-empty, so both keys can mark rows. The stored currentTour
     * is sent, not a parameter.
     */
    fun updateBetStatisticsAmp(
        contestBetId: String,
        competitionId: Long? = null,
        sportId: Long? = null,
        matchId: Long? = null,
        statistics: UIStatisticsCreate,
        contestWithMoney: Boolean,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {
            // Drops the call while an earlier update is still running.
            if (updateStatisticsAmpJob?.isActive == true) return@checkPersonalData
            val currentStatus = _matchesStatistics.value?.find {
                (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
            }?.status
            val previousStatus = if (currentStatus == MatchStatusStatistics.Saving) {
                MatchStatusStatistics.NotParticipated
            } else {
                currentStatus
            }

            _matchesStatistics.update {
                it?.map { stat ->
                    if ((matchId != null && matchId != 0L && (stat.id == matchId.toInt() || stat.id.toLong() == matchId)) ||
                        (contestBetId.isNotEmpty() && stat.betIdNew == contestBetId)
                    ) {
                        stat.copy(status = MatchStatusStatistics.Saving)
                    } else {
                        stat
                    }
                }
            }

            // The job is stored for the guard above.
            updateStatisticsAmpJob = updateContestBetUseCase.updateAmpBetStatistics(
                id = contestBetId,
                updateAmpBet = UpdateAmpBetStatistics(
                    statistics,
                    competitionId,
                    matchId,
                    sportId,
                    currentTour,
                ),
            ).subscribe(
                viewModelScope,
                { updateResults() },
                { error ->
                    _matchesStatistics.update {
                        it?.map { stat ->
                            if ((matchId != null && matchId != 0L && (stat.id == matchId.toInt() || stat.id.toLong() == matchId)) ||
                                (contestBetId.isNotEmpty() && stat.betIdNew == contestBetId)
                            ) {
                                stat.copy(status = previousStatus ?: stat.status)
                            } else {
                                stat
                            }
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            updateBetStatisticsAmp(
                                contestBetId,
                                competitionId,
                                sportId,
                                matchId,
                                statistics,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Edits an exact-score bet, matching rows as updateBetStatisticsAmp does and parsing the score
     * string as createBetExactScoreAmp does; on success the row gets the returned bet through
     * showSavedBetExactScore.
     */
    fun updateBetExactScoreAmp(
        contestBetId: String,
        competitionId: Long? = null,
        sportId: Long? = null,
        matchId: Long? = null,
        firstTeamId: Long,
        secondTeamId: Long,
        bet: String,
        tourId: Long? = null,
        contestWithMoney: Boolean,
    ) {
        // The parts are read only inside the action below.
        val pairNumbers = bet.split(":")
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {

            // Looked up before marking, with the same two keys used to mark and restore.
            val currentStatus = _matchesExactScore.value?.find {
                (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
            }?.status
            val previousStatus = if (currentStatus == MatchStatusExactScore.SAVING) {
                MatchStatusExactScore.NotParticipated
            } else {
                currentStatus
            }

            _matchesExactScore.update {
                it?.map { item ->
                    if ((matchId != null && matchId != 0L && (item.id == matchId.toInt() || item.id.toLong() == matchId)) ||
                        (contestBetId.isNotEmpty() && item.betIdNew == contestBetId)
                    ) {
                        item.copy(status = MatchStatusExactScore.SAVING)
                    } else {
                        item
                    }
                }
            }

            updateContestBetUseCase.updateAmpBetExactScore(
                id = contestBetId,
                updateAmpBet = UpdateAmpBet(
                    firstTeamScore = (pairNumbers.firstOrNull())?.toLongOrNull() ?: 0,
                    secondTeamScore = (pairNumbers.lastOrNull()?.toLongOrNull()) ?: 0,
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    competitionId = competitionId,
                    sportId = sportId,
                    matchId = matchId,
                    tourId = tourId,
                ),
            ).subscribe(
                viewModelScope,
                { showSavedBetExactScore(it) },
                { error ->
                    _matchesExactScore.update {
                        it?.map { item ->
                            if ((matchId != null && matchId != 0L && (item.id == matchId.toInt() || item.id.toLong() == matchId)) ||
                                (contestBetId.isNotEmpty() && item.betIdNew == contestBetId)
                            ) {
                                item.copy(status = previousStatus ?: item.status)
                            } else {
                                item
                            }
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            updateBetExactScoreAmp(
                                contestBetId,
                                competitionId,
                                sportId,
                                matchId,
                                firstTeamId,
                                secondTeamId,
                                bet,
                                tourId,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Edits a 1x2 bet with an explicit score pair; the body carries no tour, unlike the
     * exact-score update.
     */
    fun updateBet1x2Amp(
        contestBetId: String,
        competitionId: Long? = null,
        sportId: Long? = null,
        matchId: Long? = null,
        firstTeamId: Long,
        secondTeamId: Long,
        firstTeamScore: Long,
        secondTeamScore: Long,
        contestWithMoney: Boolean,
    ) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        checkPersonalData(contestWithMoney) {

            val currentStatus = _matches1x2.value?.find {
                (matchId != null && matchId != 0L && (it.id == matchId.toInt() || it.id.toLong() == matchId)) ||
                    (contestBetId.isNotEmpty() && it.betIdNew == contestBetId)
            }?.status
            val previousStatus = if (currentStatus == MatchStatus1x2.SAVING) {
                MatchStatus1x2.NotParticipated
            } else {
                currentStatus
            }

            _matches1x2.update { list ->
                list?.map { item ->
                    if ((matchId != null && matchId != 0L && (item.id == matchId.toInt() || item.id.toLong() == matchId)) ||
                        (contestBetId.isNotEmpty() && item.betIdNew == contestBetId)
                    ) {
                        item.copy(status = MatchStatus1x2.SAVING)
                    } else {
                        item
                    }
                }
            }
            updateContestBetUseCase.updateAmpBet1x2(
                id = contestBetId,
                updateAmpBet = UpdateAmpBet(
                    firstTeamId = firstTeamId,
                    secondTeamId = secondTeamId,
                    firstTeamScore = firstTeamScore,
                    secondTeamScore = secondTeamScore,
                    competitionId = competitionId,
                    matchId = matchId,
                    sportId = sportId,
                ),
            ).subscribe(
                viewModelScope,
                { showSavedBet1x2(it) },
                { error ->
                    _matches1x2.update { list ->
                        list?.map { item ->
                            if ((matchId != null && matchId != 0L && (item.id == matchId.toInt() || item.id.toLong() == matchId)) ||
                                (contestBetId.isNotEmpty() && item.betIdNew == contestBetId)
                            ) {
                                item.copy(status = previousStatus ?: item.status)
                            } else {
                                item
                            }
                        }
                    }
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) {
                            updateBet1x2Amp(
                                contestBetId,
                                competitionId,
                                sportId,
                                matchId,
                                firstTeamId,
                                secondTeamId,
                                firstTeamScore,
                                secondTeamScore,
                                contestWithMoney,
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Emits on the replaying flow; the caller does not wait for delivery.
     */
    fun needToUpdate(update: Boolean) {
        viewModelScope.launch {
            _needToUpdate.emit(update)
        }
    }

    /**
     * Clears the update flag, then reloads with the stored context; forceUpdate keeps the skip
     * check from stopping it when the lists already have rows.
     */
    fun updateMatches() {
        needToUpdate(false)
        getContestEvents(ids, 0, contestType, contestId, sportId, forceUpdate = true)
    }

    private fun extractBet(betString: String): String {
        return when (betString.substringBefore(":")) {
            "1" -> "П1"
            "2" -> "Х"
            "3" -> "П2"
            else -> ""
        }
    }

    /**
     * Only these three exact score strings map to labels; any other, such as 2:0, gives an empty
     * label.
     */
    private fun extractBetAmp(betString: String): String {
        return when (betString) {
            "1:0" -> "П1"
            "1:1" -> "Х"
            "0:1" -> "П2"
            else -> ""
        }
    }

    /**
     * True only for an exact, case-sensitive banned entry; null or empty roles mean not banned.
     */
    private fun isBanned(roles: List<String>?): Boolean {
        if (roles.isNullOrEmpty()) return false

        for (i in roles.indices) {
            if (roles[i] == "banned") return true
        }

        return false
    }

    /**
     * eventDate wins when non-zero; otherwise newEventDate is converted with correctDTZoneToLong,
     * and 0 means no usable date.
     */
    private fun getMatchEventDate(event: UIEventModel): Long {
        if (event.eventDate != 0L) return event.eventDate

        val newEventDate = event.newEventDate
        if (newEventDate != null) {
            val correctedDate = newEventDate.correctDTZoneToLong()
            if (correctedDate != 0L) return correctedDate
        }

        return 0L
    }

    /**
     * Opens the forecast form for an event after the personal-data gate: banned users get the ban
     * event, the open is logged, then the start time chooses between the already-started message
     * and the outcome screen.
     */
    fun createForecast(item: UIEventModel, contestWithMoney: Boolean) {
        checkPersonalData(contestWithMoney) {
            // Uses the user collected since construction; a null user counts as not banned.
            if (isBanned(_currentUserData.value?.roles)) {
                viewModelScope.launch { _bannedUser.emit(true) }
                return@checkPersonalData
            }

            // Logged before the date check, so opening an event that has started is counted too.
            metric.logEvent(
                "add_tip",
                mapOf(
                    "screen_name" to "event",
                    "form_action" to "open",
                    "post_id" to "${item.id}",
                ),
            )

            val eventDate = getMatchEventDate(item)
            // Dates above 10^10 are in milliseconds, smaller ones in seconds
            val isPastOrLive = if (eventDate == 0L) {
                // With no date, the live flag decides.
                item.isLive
            } else {
                // Now in seconds is compared with the date in seconds: 12_345_678_901 is treated
                // as milliseconds and becomes 12_345_678, while 1_234_567_890 is used as is. A
                // date equal to now counts as not started.
                System.currentTimeMillis() / 1000 > if (eventDate > 10_000_000_000L) {
                    eventDate / 1000
                } else {
                    eventDate
                }
            }

            if (isPastOrLive) {
                viewModelScope.launch { _showEventAlreadyStarted.emit(Unit) }
            } else {
                viewModelScope.launch { _goToSelectOutcome.emit(item) }
            }
        }
    }

    fun showError() { _showError.value = true }
    fun closeError() { _showError.value = false }

    /**
     * Shows the shimmer briefly: on, wait DELAY_150, then off. Runs on Dispatchers.IO and only
     * writes StateFlow values.
     */
    fun positionOnClick() {
        viewModelScope.launch(Dispatchers.IO) {
            _showShimmer.value = true
            delay(DELAY_150)
            _showShimmer.value = false
        }
    }

    /**
     * An id of 0 is ignored. The generated action takes eeId, source, a fixed 0 and id, in that
     * order.
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        if (id == 0) return
        setNavigate(
            ContestDetailFragmentDirections
                .actionContestDetailFragmentToEventFragment(
                    eeId,
                    source,
                    0,
                    id,
                ).toDestination(),
        )
    }

    fun updateWhoScope(item: UIWhoScoreContestModel) {
        // Only the bet fields are copied from the edited item. The
        // other fields of the row stay as loaded.
        _matchesWhoScore.update { list ->
            list?.map {
                // Rows match on id; other rows and a null list are left as they are.
                if (it.id == item.id) {
                    it.copy(
                        betId = item.betId,
                        bet = item.bet,
                        status = item.status,
                        updatedScore = item.updatedScore,
                    )
                } else it
            }
        }
    }
}
