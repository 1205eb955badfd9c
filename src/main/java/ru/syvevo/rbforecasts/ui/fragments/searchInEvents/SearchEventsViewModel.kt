/*
 * Backs an event search screen: on creation it loads sport chips, the forecast sports map, the
 * current user, a cached event list and the top matches, each independently on viewModelScope.
 * setQuery stores the query, filters the cached list locally through setSearch, then picks one of
 * three remote sources (top matches, text search, or search within a sport), and all three publish
 * into _searchEventsNew. Every remote load reports failure through setApiException with a retry
 * callback that calls the same method again with the count taken from the error. Paged searches
 * run in a child scope that is cancelled before the next search starts, and currentQueryNew
 * records which query the published data belongs to. addForecast checks the access token, the
 * "banned" role and the event start time, in that order, before navigating.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetEventsForSearchUseCase
import ru.syvevo.domain.usecases.GetEventsUseCase
import ru.syvevo.domain.usecases.GetForecastSportsUseCase
import ru.syvevo.domain.usecases.GetTournamentsTypesUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.SearchEventBySportIdPagingUseCase
import ru.syvevo.domain.usecases.SearchEventPagingUseCase
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.TextUtils
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.extensions.roundDateForCache
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory

@KoinViewModel
class SearchEventsViewModel(
    private val getEventsForSearchUseCase: GetEventsForSearchUseCase,
    private val eventSearchNewPagingUseCase: SearchEventPagingUseCase,
    private val eventSearchBySportIdPagingUseCase: SearchEventBySportIdPagingUseCase,
    private val getTournamentsTypesUseCase: GetTournamentsTypesUseCase,
    private val getForecastSportsUseCase: GetForecastSportsUseCase,
    private val getEventsUseCase: GetEventsUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    /**
     * Stored here so the screen can restore the chosen chip; nothing in this class reads it.
     */
    var selectedChipPosition: Int = 0
    var currentQuery: String = ""
    /**
     * Query whose results were last published to _searchEventsNew; checkNewQuery compares it with
     * currentQuery.
     */
    private var currentQueryNew: String = ""
    var currentSportType: SportCategory = SportCategory()
    /**
     * Scope of the paged search currently running; null until the first search, replaced by
     * newSearchScope and cancelled by getTopMatches.
     */
    private var searchScope: CoroutineScope? = null

    private val _tabs = MutableStateFlow<StateData<List<UILeagueTypeModel>>?>(null)
    val tabs = _tabs.asStateFlow()

    private val _events = MutableStateFlow<List<UIEventModel>?>(null)
    val events = _events.asStateFlow()

    private val _searchEvents = MutableStateFlow<List<UIEventModel>?>(null)
    val searchEvents = _searchEvents.asStateFlow()

    private val _searchEventsNew = MutableStateFlow<PagingData<UIEventModel>?>(null)
    /**
     * Set to null before each new load so collectors can drop stale pages before the new
     * PagingData arrives.
     */
    val searchEventsNew: SharedFlow<PagingData<UIEventModel>?> = _searchEventsNew.asSharedFlow()

    /**
     * Starts as true and is set to false only in getTopMatches' onEnd, after that load succeeds or
     * fails.
     */
    private val _progressEvents: MutableStateFlow<StateData<Boolean>> =
        MutableStateFlow(StateData(true))
    val progressEvents: StateFlow<StateData<Boolean>> = _progressEvents.asStateFlow()

    private val _user = MutableStateFlow<UIUserDataModel?>(null)
    private val _sportChips = MutableStateFlow<List<UILeagueTypeModel>>(emptyList())

    private val _forecastSports = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val forecastSports = _forecastSports.asStateFlow()

    private val _bannedUser = MutableSharedFlow<Boolean>()
    val bannedUser: SharedFlow<Boolean> = _bannedUser.asSharedFlow()

    private val _errorAddingForecast = MutableStateFlow(false)
    /**
     * Backed by a StateFlow, so a new collector gets the latest flag at once;
     * showErrorAddingForecast and closeErrorAddingForecast toggle it.
     */
    val errorAddingForecast: SharedFlow<Boolean> = _errorAddingForecast.asSharedFlow()

    init {
        loadData()
    }

    /**
     * The five loads are launched without waiting on each other and may finish in any order;
     * setSearch sees a null _events until getEvents succeeds.
     */
    private fun loadData() {
        getAvailableSportTypes()
        getForecastSports()
        getUser()
        getEvents()
        getTopMatches()
    }

    fun getForecastSports(
        repeatCount: Long = 0
    ) {
        getForecastSportsUseCase.invoke(
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope, {
                _forecastSports.value = it
                emitIfRetry(setApiException, repeatCount)
            }, {
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        it, repeatEvent = {
                            getForecastSports(
                                repeatCount = it.getRepeatCount()
                            )
                        }
                    )
                )
            }
        )
    }

    private fun getUser(
        repeatCount: Long = 0
    ) {
        // The user id is read synchronously from stored user data and passed to the remote lookup.
        getUserUseCase.invoke(getUserDataUseCase.invoke().id, repeatCount = repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                _user.value = it
                emitIfRetry(setApiException, repeatCount)
            },
            onError = {
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        it, repeatEvent = {
                            getUser(
                                repeatCount = it.getRepeatCount()
                            )
                        }
                    )
                )
            }
        )
    }

    fun getEvents(
        repeatCount: Long = 0
    ) {
        // The current time is rounded down to ten minutes, e.g. 14:37 becomes 14:30, so calls
        // within the same ten-minute window pass the same string.
        getEventsForSearchUseCase.invoke(
            DateUtils.getCurrentDateRoundDownToNearestTenMinutes().toString(),
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope, {
                _events.emit(it)
                emitIfRetry(setApiException, repeatCount)
            }, {
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        it, repeatEvent = {
                            getEvents(
                                repeatCount = it.getRepeatCount()
                            )
                        }
                    )
                )
            }
        )
    }

    /** Cancels the running search's paging and gives the next one its own child scope of viewModelScope. */
    private fun newSearchScope(): CoroutineScope {
        searchScope?.cancel()
        // The new Job's parent is the view model's Job, so cancelling this scope stops only this
        // search, while clearing the view model cancels it as well.
        return CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
            .also { searchScope = it }
    }

    fun searchEvents(
        cache: Boolean = false,
        repeatCount: Long = 0
    ) {
        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
            }
        }
        _searchEventsNew.value = null

        val scope = newSearchScope()
        // The query is captured here so that currentQueryNew names the query this search started
        // with, even if currentQuery changes before results arrive.
        val query = currentQuery
        eventSearchNewPagingUseCase.execute(
            null, currentQuery, UIStatus.NOT_STARTED, repeatCount
        ).cachedIn(scope).subscribe(
            scope,
            onSuccess = {
                _searchEventsNew.value = it
                emitIfRetry(setApiException, repeatCount)
                currentQueryNew = query
                onEnd()
            }, onError = {
                setApiException.emit(errorHandlerUseCase.invoke(it, repeatEvent = { searchEvents(cache = false, repeatCount = it.getRepeatCount()) }))
                onEnd()
            })
    }

    fun searchEventsBySportId(
        sportId: Int,
        cache: Boolean = false,
        repeatCount: Long = 0
    ) {
        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
            }
        }
        _searchEventsNew.value = null
        val scope = newSearchScope()
        val query = currentQuery
        // The argument order here is query, repeat count, then sport id.
        eventSearchBySportIdPagingUseCase.execute(
            currentQuery, repeatCount, sportId
        ).cachedIn(scope).subscribe(
            scope,
            onSuccess = {
                _searchEventsNew.value = it
                emitIfRetry(setApiException, repeatCount)
                currentQueryNew = query
                onEnd()
            }, onError = {
                setApiException.emit(errorHandlerUseCase.invoke(it, repeatEvent = { searchEventsBySportId(sportId, cache = false, repeatCount = it.getRepeatCount()) }))
                onEnd()
            })
    }

    fun getTopMatches(
        cache: Boolean = false,
        repeatCount: Long = 0
    ) {

        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
                _progressEvents.value = StateData(false)
            }
        }

        _searchEventsNew.value = null
        // Cancels any running paged search so that its late pages cannot overwrite the top matches
        // published below.
        searchScope?.cancel()

        getEventsUseCase.invoke(
                    DateUtils.getCurrentDateMinusThreeHours().roundDateForCache().toString(),
                    sportId = null,
                    filterStatus = null,
                    repeatCount = repeatCount
                ).subscribe(
                viewModelScope, {
                // PagingData.from wraps the whole list as one static page, so the screen can
                // collect it like the paged searches.
                _searchEventsNew.value = PagingData.from(it)
                // Unlike the searches, this reads currentQuery when the result arrives, not when
                // the call was made.
                currentQueryNew = currentQuery
                emitIfRetry(setApiException, repeatCount)
                onEnd()
            }, {
                    setApiException.emit(
                        errorHandlerUseCase.invoke(
                            it, repeatEvent = {
                                getTopMatches(
                                    repeatCount = it.getRepeatCount()
                                )
                            }
                        )
                    )
                    // onEnd runs on failure too, so the progress flag is cleared either way.
                    onEnd()
            }
        )
    }

    private fun getAvailableSportTypes(
        repeatCount: Long = 0
    ) {
        getTournamentsTypesUseCase.invoke(mapOf(), repeatCount = repeatCount).subscribe(
            viewModelScope, {
                _sportChips.emit(it)
                emitIfRetry(setApiException, repeatCount)
            }, {
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        it, repeatEvent = {
                            getAvailableSportTypes(
                                repeatCount = it.getRepeatCount()
                            )
                        }
                    )
                )
            }
        )
    }

    /**
     * True when the published results were produced for the query that is current now.
     */
    fun checkNewQuery() = currentQuery == currentQueryNew

    fun filterByTournamentType(sportCategory: SportCategory) {
        currentSportType = sportCategory
    }

    /**
     * The local filter runs first, then the remote load. Example: with no sport chosen (id ≤ 0),
     * an empty query loads top matches and "abc" runs the text search. With a positive id, the
     * remote search runs only when isAmpSportId accepts it; otherwise only _searchEvents changes
     * and _searchEventsNew keeps what it had.
     */
    fun setQuery(query: String) {
        currentQuery = query
        setSearch()
        // getAmpSportId maps the chip id; when it returns -1 the chip's own id is used as is.
        val sportCategory = Constants.getAmpSportId(currentSportType.id).takeIf { it != -1 }
            ?: currentSportType.id
        if (sportCategory <= 0) {
            if (query.isEmpty()) {
                getTopMatches()
            } else searchEvents() // если запрос
        } else {
            if (Constants.isAmpSportId(sportCategory)) {
                searchEventsBySportId(sportCategory) // если ссетнуты спорт и запрос
            }
        }
    }

    fun setSearch() {
        val sportCategory = Constants.getAmpSportId(currentSportType.id).takeIf { it != -1 }
            ?: currentSportType.id
        if (currentQuery.isEmpty()) {
            // если нет запроса, фильтруем по ссетнутому спорту
            _searchEvents.value = _events.value?.filter {
                val sport = Constants.getAmpSportId(it.eventSportEeid).takeIf { it != -1 }
                    ?: it.eventSportEeid
                sport == sportCategory
            }
        } else {
            // если есть запрос, то проверяем совпадение по полям из запроса и ссетнутый спорт
            val list = mutableListOf<UIEventModel>()
            // Allowed edit distance by query length: 1–4 characters allows 0, so only an exact
            // word match; 5–6 allows 1; 7 or more allows 2. For example, the query "spartak" (7)
            // matches the word "sparta" (distance 1).
            val distance = when (currentQuery.length) {
                in 5..6 -> 1 // допустимое расстояние в зависимости от длины строки
                in 7..Int.MAX_VALUE -> 2
                else -> 0
            }

            // First a case-insensitive substring check on the title and both Russian team names,
            // using Locale.ROOT. The fuzzy word check runs only when none of these contain the
            // query.
            _events.value?.forEachIndexed { i, _ ->
                if (_events.value!![i].eventTitle.lowercase(Locale.ROOT)
                        .contains(currentQuery.lowercase(Locale.ROOT)) ||
                    _events.value!![i].teamHome.nameRu.lowercase(Locale.ROOT)
                        .contains(currentQuery.lowercase(Locale.ROOT)) ||
                    _events.value!![i].teamAway.nameRu.lowercase(Locale.ROOT)
                        .contains(currentQuery.lowercase(Locale.ROOT))
                ) {
                    list.add(_events.value!![i])
                } else {
                    // Each whitespace-separated word of the title is compared with the whole
                    // query, so a query of several words rarely gets within the allowed distance
                    // of a single word.
                    for (s in _events.value!![i].eventTitle.split("\\s+".toRegex())) {
                        if (TextUtils.levenshteinDistance(
                                currentQuery.lowercase(Locale.ROOT),
                                s.lowercase(Locale.ROOT)
                            ) <= distance
                        ) {
                            list.add(_events.value!![i])
                            // Stops after the first matching word so the event is added only once.
                            break
                        }
                    }
                }
            }
            // The sport filter is applied after matching; a sportCategory of 0 or below keeps
            // every match.
            _searchEvents.value = list.filter {
                val id = Constants.getAmpSportId(it.eventSportEeid).takeIf { it != -1 }
                    ?: it.eventSportEeid
                if (sportCategory > 0) id == sportCategory
                else true
            }
        }
    }

    /**
     * A non-empty access token is treated as logged in; otherwise the user is sent to login.
     */
    fun addForecast(
        event: UIEventModel,
    ) = viewModelScope.launch {
        if (getUserDataUseCase.invoke().accessToken.isNotEmpty()) {
            // Roles come from _user, which stays null until getUser succeeds; null roles count as
            // not banned.
            if (isBanned(_user.value?.roles)) {
             _bannedUser.emit(true)
            } else {
                toAddForecast(event)
            }
        } else toLogin()
    }
    private fun toAddForecast(
        event: UIEventModel,
    ) {
        // Any earlier error flag is cleared before the time check, so it is raised again only if
        // this event has started.
        closeErrorAddingForecast()
        // eventDate is compared in seconds; an event starting in the current second is still
        // accepted because the check uses <=.
        if (System.currentTimeMillis() / 1000 <= event.eventDate) {
            val direction =
                SearchEventsFragmentDirections.actionSearchEventsFragmentToSelectOutcomeFragment(NavigatedFrom.FROM_SEARCH)
            setNavigate(direction.toDestination())
        } else {
            showErrorAddingForecast()
        }
    }

    /**
     * True only if some role equals "banned" exactly, case-sensitive; null or empty lists give
     * false.
     */
    private fun isBanned(roles: List<String>?) = if (roles.isNullOrEmpty()) false else {
        var result = false
        for (role in roles.indices) {
            if (roles[role] == "banned") {
                result = true
                break
            }
        }
        result
    }

    private fun toLogin() {
        // The login state and NavigationPath.Ignore are joined by a comma into one path segment of
        // the deep link.
        val navigationPoint =
            "login/${LoginState.FROM_EVENT_PAGE},${NavigationPath.Ignore}"
        setNavigate(NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/$navigationPoint")))
    }

    fun toChat() {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/chatFragment")
        // Navigation to the chat screen goes through a deep link, not a generated direction.
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun showErrorAddingForecast() {
        _errorAddingForecast.value = true
    }
    fun closeErrorAddingForecast(){
        _errorAddingForecast.value = false
    }
}
