/*
 * Drives a league-contest screen. On creation it starts three loads: the contest list, an
 * auth-state stream and the user profile. Each load feeds either the reducer through onAction or
 * one of the view model's own StateFlows. The profile load settles authorization and then
 * subscribes to season leagues, whose first season id starts page 1 of the user-competitions
 * leaderboard; chip and "more" clicks reload that leaderboard for another season or page. Failed
 * loads go through errorHandlerUseCase, whose callback re-runs the same load for chosen error
 * types.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.core.MviBaseViewModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetContestsAmpLeaguesUseCase
import ru.syvevo.domain.usecases.GetContestsUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsLeaguesUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.LeagueContestState
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi.LeagueContestAction
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi.LeagueContestIntent
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi.LeagueContestReducer

/**
 * The initial empty LeagueContestState and the reducer go to MviBaseViewModel. handleIntent turns
 * UI intents into actions, and for chip and "more" clicks it also starts a leaderboard load.
 */
@KoinViewModel
class LeagueContestViewModel(
    reducer: LeagueContestReducer,
    private val contestsUseCase: GetContestsUseCase,
    private val getUserCompetitionsLeaguesUseCase: GetUserCompetitionsLeaguesUseCase,
    private val getContestsAmpLeaguesUseCase: GetContestsAmpLeaguesUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUserCompetitionsUseCase: GetUserCompetitionsUseCase,
) :
    MviBaseViewModel<LeagueContestState,
            LeagueContestAction,
            LeagueContestIntent>(
        LeagueContestState(),
        reducer,
    ) {
    /**
     * Each Triple holds a chip label, its selected flag and its type. Only the first, "1X2",
     * starts selected, and getContestTypesForTab falls back to this list for any tab that has no
     * entry in the map.
     */
    private val contestPairs =
        listOf(
            Triple("1X2", true, ContestType.CONTEST1),
            Triple("Плей-офф", false, ContestType.CONTEST2),
            Triple("Точный счет", false, ContestType.CONTEST3),
            Triple("Кто забьет?", false, ContestType.CONTEST4),
            Triple("Прогнозы с обоснованием", false, ContestType.CONTEST5),
            Triple("Прогнозы на статистику", false, ContestType.CONTEST6),
        )

    /**
     * Keys exist only for tabs whose selection was changed through selectContestType; an absent
     * key means the default contestPairs list applies.
     */
    private val _contestTypesMap =
        MutableStateFlow<Map<Int, List<Triple<String, Boolean, ContestType>>>>(emptyMap())
    val contestTypesMap: StateFlow<Map<Int, List<Triple<String, Boolean, ContestType>>>> =
        _contestTypesMap.asStateFlow()

    /**
     * Once contests load, this holds the fixed "Любой конкурс" entry with id "-1" first, followed
     * by the filtered contests.
     */
    private val _contestTabs = MutableStateFlow<List<ContestDataForUser>>(emptyList())
    val contestTabs: StateFlow<List<ContestDataForUser>> = _contestTabs.asStateFlow()

    /**
     * Starts at 0 and is written only by getUserCompetitionsData, so it keeps its last value when
     * a request is skipped or fails.
     */
    private val _userPositionState: MutableStateFlow<Int> = MutableStateFlow(0)
    val userPositionState: StateFlow<Int> = _userPositionState.asStateFlow()

    /**
     * Null until initUserAndLeaguesData loads the profile; getUserCompetitionsData reads the user
     * id from here.
     */
    private val _userData: MutableStateFlow<UIUserSharedData?> = MutableStateFlow(null)
    /**
     * Written both from the profile check and from the auth stream; getAuthState compares new
     * emissions against it, so only a changed value triggers a reload.
     */
    private val _authStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val authStateFlow: StateFlow<Boolean> = _authStateFlow.asStateFlow()

    /**
     * initUserAndLeaguesData runs here and runs again each time the auth stream reports a changed
     * state, which reloads the profile and the season leagues.
     */
    init {
        getActionContest()
        getAuthState()
        initUserAndLeaguesData()
    }

    /**
     * Authorization requires both a non-zero id and a non-empty access token. For example, id 0
     * with any token gives false. Success and failure both end in getContestsAmpLeaguesWithUser,
     * so leagues load for guests too.
     */
    internal fun initUserAndLeaguesData() {
        viewModelScope.launch {
            try {
                val loadedUser = getUserDataUseCase.getData()
                _userData.value = loadedUser

                // определяем авторизован ли пользователь (мы уже имеем загруженного пользователя)
                val isAuthorized = loadedUser.id != 0L && loadedUser.accessToken.isNotEmpty()

                // This write does not dispatch AuthorizationUser, so the reducer state learns of
                // auth changes only through getAuthState.
                _authStateFlow.value = isAuthorized

                // Всегда даём шанс сервису — следующий шаг делаем для любого варианта
                getContestsAmpLeaguesWithUser()
            } catch (e: Exception) {
                // даже если получение профиля упало — не блокируем подписку сервиса
                _authStateFlow.value = false
                getContestsAmpLeaguesWithUser()
            }
        }
    }

    /**
     * Each emission first hands the season list to the reducer, then loads leaderboard page 1 for
     * the first season. An empty list gives season id 0.
     */
    private fun getContestsAmpLeaguesWithUser() {
        subscribe(
            getContestsAmpLeaguesUseCase.invoke(0L),
            viewModelScope,
            onNext = {
                onAction(LeagueContestAction.GetSeasonLeague(it))
                val seasonId = it.firstOrNull()?.seasonId ?: 0
                getUserCompetitionsLeagues(1, seasonId)
            },
            onError = {
                val throwableCallback = errorHandlerUseCase.invoke(it) { exceptionType ->
                    when (exceptionType) {
                        // Only these two error types re-subscribe the same load, at a time decided
                        // by errorHandlerUseCase; every other type just reports the error through
                        // OnError.
                        ExceptionType.INTERNET_ERROR,
                        ExceptionType.SERVER_ERROR,
                        -> getContestsAmpLeaguesWithUser()

                        else -> {}
                    }
                }
                onAction(LeagueContestAction.OnError(throwableCallback))
            },
            onStart = {
                onAction(LeagueContestAction.OnLoadingUser(true))
            },
        )
    }

    /**
     * Returns without touching the position for an empty slug, the "-1" placeholder tab, or a
     * missing or zero user id. A profile that failed to load therefore never triggers the request.
     */
    fun getUserCompetitionsData(contestSlug: String) {
        // Берём userId из StateFlow.
        val userId = _userData.value?.id

        // Валидация входящего параметра (slug)
        if (contestSlug.isEmpty()) return
        if (contestSlug == "-1") return // "Любой конкурс" — не запрашиваем рейтинг

        // продолжим, только если есть валидный userId
        if (userId == null || userId == 0L) return

        // Failures are only logged, and the previously shown position stays in place.
        viewModelScope.launch {
            try {
                val rawPosition =
                    getUserCompetitionsUseCase.getCurrentUserCompetitionsDataForForecastLeague(
                        contestSlug,
                        userId.toString(),
                    )
                _userPositionState.value = rawPosition.orDefault()
            } catch (e: Exception) {
                Log.e(
                    "LeagueContestViewModel",
                    "getUserCompetitionsData error: ${e.localizedMessage}",
                    e,
                )
            }
        }
    }

    /**
     * Example: a tab never touched by selectContestType gets contestPairs, with "1X2" selected.
     */
    fun getContestTypesForTab(tabIndex: Int): List<Triple<String, Boolean, ContestType>> =
        _contestTypesMap.value[tabIndex] ?: contestPairs

    fun selectContestType(
        tabIndex: Int,
        selectedType: ContestType,
    ) {
        val currentList = getContestTypesForTab(tabIndex)
        // Sets the flag to true only for entries whose type equals selectedType. Selecting
        // CONTEST3 on the default list makes "Точный счет" true and "1X2" false, and a type absent
        // from the list leaves every flag false.
        val newList = currentList.map { it.copy(second = it.third == selectedType) }
        // Building a new map with the tab's entry replaced gives the StateFlow a different value,
        // so collectors receive the change.
        _contestTypesMap.value = _contestTypesMap.value + (tabIndex to newList)
    }

    override fun handleIntent(intent: LeagueContestIntent) {
        when (intent) {
            is LeagueContestIntent.OnClickTab -> onAction(LeagueContestAction.OnClickTab(intent.tabIndex))
            is LeagueContestIntent.OnError -> onAction(LeagueContestAction.OnError(intent.error))
            is LeagueContestIntent.OnClickChips -> {
                onAction(LeagueContestAction.OnChipClick(intent.chip))
                // The chip id doubles as the season id, and a chip click always restarts the
                // leaderboard at page 1.
                val idSeasons = intent.chip.id
                getUserCompetitionsLeagues(1, idSeasons.toInt())
            }

            is LeagueContestIntent.OnLoadingActiveContest -> onAction(LeagueContestAction.OnLoadingActiveContest(intent.isLoading))
            is LeagueContestIntent.OnLoadingUser -> onAction(LeagueContestAction.OnLoadingUser(intent.isLoading))
            is LeagueContestIntent.OnClickChipsPrize -> onAction(
                LeagueContestAction.OnChipClickPrize(
                    chip = intent.chip,
                ),
            )

            // The next page comes from the current state. For example, currentPage 2 dispatches
            // OnCurrentPage(3) and then loads page 3 for the season of the selected chip.
            LeagueContestIntent.onMoreClick -> {
                val current = viewState
                val nextPage = current.currentPage + 1

                onAction(LeagueContestAction.OnCurrentPage(nextPage))

                getUserCompetitionsLeagues(nextPage, viewState.chip?.id?.toInt().orDefault())
            }
        }
    }

    /**
     * repeatCount is passed to the use case. After a SERVER_ERROR the stream is subscribed again
     * with 2. Other error types are only reported.
     */
    internal fun getAuthState(repeatCount: Long = 0) {
        viewModelScope.launch {
            subscribe(
                getUpdatedAuthStateUseCase.getAuthState(repeatCount),
                viewModelScope,
                onNext = {
                    if (_authStateFlow.value != it) {
                        // Dispatches the action and updates the flow before reloading, so later
                        // emissions of the same value are ignored.
                        onAction(LeagueContestAction.AuthorizationUser(it))
                        _authStateFlow.value = it
                        initUserAndLeaguesData()
                    }
                },
                onError = {
                    val throwableCallback = errorHandlerUseCase.invoke(
                        it, UIErrorTypeDestination.FROM_MAIN_TABS,
                    ) { exceptionType ->
                        when (exceptionType) {
                            ExceptionType.SERVER_ERROR -> getAuthState(2L)

                            else -> {}
                        }
                    }
                    onAction(LeagueContestAction.OnError(throwableCallback))
                },
            )
        }
    }

    /**
     * Contests are filtered to targetTypes only for the tabs. GetLeagueContests receives the full
     * unfiltered list. An empty response leaves just the placeholder tab.
     */
    private fun getActionContest() {
        subscribe(
            contestsUseCase.invoke(0L, 0L),
            viewModelScope,
            onNext = { it ->
                // фильтруем контейнеры / списки и преобразуем в UI-модель
                val contestsForUi =
                    it
                        .filter { contest -> contest.competitionType in targetTypes }
                        .map { contest ->
                            val slugOrId = contest.slug.orEmpty().ifEmpty { contest.id.toString() }
                            // contestId is the contest slug, or the id as text when the slug is null
                            // or empty, so real contests never reach getUserCompetitionsData with
                            // an empty slug.
                            ContestDataForUser(
                                title = contest.title,
                                participantCount = contest.participantsCount.orDefault(),
                                contestType = getContestTypeFromCompetitionType(
                                        contest.competitionType.orEmpty(),
                                    ),
                                contestId = slugOrId,
                            )
                        }

                _contestTabs.value =
                    listOf(
                        ContestDataForUser(
                            title = "Любой конкурс",
                            participantCount = 0,
                            contestType = ContestType.CONTEST1,
                            contestId = "-1",
                        ),
                    ) + contestsForUi

                onAction(LeagueContestAction.GetLeagueContests(it))
            },
            onError = {
                val throwableCallback = errorHandlerUseCase.invoke(it) { exceptionType ->
                    when (exceptionType) {
                        ExceptionType.INTERNET_ERROR,
                        ExceptionType.SERVER_ERROR,
                        -> getActionContest()

                        else -> {}
                    }
                }
                onAction(LeagueContestAction.OnError(throwableCallback))
            },
            onStart = {
                onAction(LeagueContestAction.OnLoadingActiveContest(true))
            },
        )
    }

    /**
     * sessionId is the season id passed to the use case. Rows are appended only when it matches
     * the selected chip and page is above 1; otherwise they replace the list. hasMore compares the
     * first row's total with the loaded count, so total 45 with 20 rows gives true and 45 rows
     * gives false. The user is passed only when no loaded row is marked as the current user.
     */
    private fun getUserCompetitionsLeagues(
        page: Int,
        sessionId: Int,
    ) {
        subscribe(
            getUserCompetitionsLeaguesUseCase.invoke(page, sessionId, 0L),
            viewModelScope,
            onNext = { (list, user) ->
                val mutableList = list.toMutableList()
                if (page == 1) {
                    // Page 1 resets the page counter, so a later "more" click continues from page
                    // 2.
                    onAction(LeagueContestAction.OnCurrentPage(currentPage = 1))
                }
                val newList =
                    if (viewState.chip?.id?.toInt() == sessionId && page > 1) {
                        // Example: chip id 7 and page 2 append the new rows to those already in
                        // state.
                        viewState.listUserCompetitions + mutableList
                    } else {
                        mutableList
                    }
                onAction(
                    LeagueContestAction.GetListUserCompetitions(
                        newList,
                        hasMore = newList.firstOrNull()?.total.orDefault() > newList.size,
                        user?.takeIf { user -> newList.none { it.isCurrentUser } },
                    ),
                )
            },
            onError = {
                val errorCallback = errorHandlerUseCase.invoke(it) { callback ->
                    when (callback) {
                        // Retries with the same page and season, so a failed "more" load is
                        // requested again rather than restarting at page 1.
                        ExceptionType.INTERNET_ERROR,
                        ExceptionType.SERVER_ERROR,
                        -> getUserCompetitionsLeagues(page, sessionId)

                        else -> Unit
                    }
                }
                onAction(
                    LeagueContestAction.OnError(
                        errorCallback,
                    ),
                )
            },
            onStart = {
                onAction(LeagueContestAction.OnLoadingUser(true))
            },
        )
    }
}

/**
 * These labels match the chip labels in contestPairs.
 */
const val MECH_1X2: String = "1X2"
const val MECH_PLAYOFF: String = "Плей-офф"
const val MECH_WHO_SCORE: String = "Кто забьет?"
const val MECH_EXACT_SCORE: String = "Точный счет"
const val MECH_RATIONALE_FORECAST: String = "Прогнозы с обоснованием"
const val MECH_STATISTIC_FORECAST: String = "Прогнозы на статистику"

/**
 * These equal the title and id literals of the placeholder tab built in getActionContest.
 */
const val DEFAULT_TAB_NAME: String = "Любой конкурс"
const val DEFAULT_CONTEST_ID: String = "-1"

/**
 * A contest whose competitionType is null is not in this set, so getActionContest drops it from
 * the tabs.
 */
private val targetTypes = setOf(
    ContestFromBackendType.Contest1X2.typeName,
    ContestFromBackendType.ContestPlayoff.typeName,
    ContestFromBackendType.ContestWhoScore.typeName,
    ContestFromBackendType.ContestExactScore.typeName,
    ContestFromBackendType.ContestRationaleForecast.typeName,
    ContestFromBackendType.ContestStatisticForecast.typeName,
)

/**
 * The order follows contestPairs, so ContestExactScore maps to CONTEST3, the same type as "Точный
 * счет". Any other name maps to CONTEST_UNKNOWN, which contests that passed the targetTypes filter
 * never reach.
 */
private fun getContestTypeFromCompetitionType(competitionType: String): ContestType =
    when (competitionType) {
        ContestFromBackendType.Contest1X2.typeName -> {
            ContestType.CONTEST1
        }
        ContestFromBackendType.ContestPlayoff.typeName -> {
            ContestType.CONTEST2
        }
        ContestFromBackendType.ContestExactScore.typeName -> {
            ContestType.CONTEST3
        }
        ContestFromBackendType.ContestWhoScore.typeName -> {
            ContestType.CONTEST4
        }
        ContestFromBackendType.ContestRationaleForecast.typeName -> {
            ContestType.CONTEST5
        }
        ContestFromBackendType.ContestStatisticForecast.typeName -> {
            ContestType.CONTEST6
        }
        else -> {
            ContestType.CONTEST_UNKNOWN
        }
    }
