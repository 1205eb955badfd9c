/*
 * Loads the events screen's list of matches grouped by leagues, its sport chips and the filter
 * flags for the chosen date, and holds the UI state the screen observes. Two loaders fill the same
 * list and status flows: setCurrentDateNew goes through the matches-by-leagues use case, and
 * setCurrentDate goes through the all-events use case. Each load first cancels whichever request
 * is still running, so only the newest answer reaches the flows. Errors go through the error
 * handler into setApiException, and internet errors also signal retryPagingCall. Chip and league
 * expansion state is kept across navigation by a one-shot save flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.model.allmatches.UIStatus
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForEventsUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetEventsAllUseCase
import ru.syvevo.domain.usecases.GetMatchesByLeaguesUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.cancelChecked
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.extensions.minusDays
import ru.syvevo.rbforecasts.extensions.plusDays
import ru.syvevo.rbforecasts.extensions.roundDateForCache
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.extensions.toMillisUTC
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.getSportIdAmp
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class EventsViewModel(
    private val getMatchesByLeaguesUseCase: GetMatchesByLeaguesUseCase,
    private val getEventsAllUseCase: GetEventsAllUseCase,
    private val getAvailableSportTypesUseCase: GetAvailableSportTypesForEventsUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val metric: Metric,
    private val pagingErrorHandler: PagingErrorHandler
) : BaseViewModel() {

    /**
     * Each job holds the in-flight request of one loader, so that either loader can cancel both
     * before it starts a new one.
     */
    private var getMatchesByLeaguesJob: Job? = null
    private var getEventsAllJob: Job? = null

    var selectedChipPosition: Int = 0

    private var currentSportType: SportCategory = SportCategory()

    /**
     * Stays null until the first load finishes, so observers can tell "not loaded yet" apart from
     * an empty result.
     */
    private val _matchesByLeagues: MutableStateFlow<StateData<UIMatchesByLeagues>?> = MutableStateFlow(
        null
    )
    val matchesByLeagues = _matchesByLeagues.asStateFlow()

    var leaguesStates: Map<Int, Boolean> = mutableMapOf()

    /**
     * The ERROR value carries its UiError on the enum constant itself, so the screen reads the
     * failure from this status.
     */
    private val _statusMatchesByLeagues = MutableStateFlow(StateData(Status.NONE))
    val statusMatchesByLeagues = _statusMatchesByLeagues.asStateFlow()

    private val _sportChips = MutableStateFlow<List<UILeagueTypeModel>>(emptyList())
    val sportChips = _sportChips.asStateFlow()

    private val _currentDateNew = MutableStateFlow<Long?>(DateUtils.getCurrentDate())
    val currentDateNew = _currentDateNew.asStateFlow()

    private val _isTodayFiler = MutableStateFlow<Boolean?>(false)
    val isTodayFiler = _isTodayFiler.asStateFlow()

    private val _isLiveFiler = MutableStateFlow<Boolean?>(false)
    val isLiveFiler = _isLiveFiler.asStateFlow()

    /**
     * This shared flow has no replay, so a retry signal sent while nothing collects it is lost
     * rather than kept for a later collector.
     */
    private val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    /**
     * One-shot marker set by savePositions and cleared by the first isSave() call that returns
     * true.
     */
    private var isSave: Boolean = false

    /**
     * When true, only the next successful load is cut down to live matches, because filter resets
     * it.
     */
    var applyOnlyLiveFiler: Boolean = false

    /**
     * Sport chips are requested as soon as the view model is created, independent of any date
     * selection.
     */
    init {
        getAvailableSportTypes()
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Passes the paging handler's retry count so the error state is only updated when a
            // paging retry has happened.
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun getAccessToken() = getUserDataUseCase.invoke().accessToken

    /**
     * The date defaults read currentDateNew when the call is made, and a null date is sent as an
     * empty string through orEmpty().
     */
    private fun getMatchesByLeagues(
        sport: Int,
        dateFrom: String? = currentDateNew.value?.toDateFormat("yyyy-MM-dd"),
        dateTo: String? = currentDateNew.value?.toDateFormat("yyyy-MM-dd"),
        sportType: SportCategory,
        repeatCount: Long = 0
    ) {
        // Status goes to LOADING before any cancellation, so the screen shows progress even if an
        // earlier request is still finishing.
        _statusMatchesByLeagues.value = StateData(Status.LOADING)

        currentSportType = sportType
        // Cancelling both jobs keeps a slower, older request from either loader from overwriting
        // the result of this one.
        getEventsAllJob?.cancelChecked()
        getMatchesByLeaguesJob?.cancelChecked()

        // Failures are not retried here; the internet-error branch only emits retryPagingCall, and
        // retrying is left to whoever collects it.
        getMatchesByLeaguesJob =
            getMatchesByLeaguesUseCase.invoke(sport, dateFrom.orEmpty(), dateTo.orEmpty(), repeatCount).subscribe(
                viewModelScope, onSuccess = {
                    _statusMatchesByLeagues.value = StateData(Status.SUCCESS)
                    _matchesByLeagues.value = StateData(filter(it))
                }, onError = {
                    Log.d("TAG_ERROR", "getMatchesByLeagues: $it")
                    if (it is CancellationException) return@subscribe
                    val error = errorHandlerUseCase.invoke(it) { exceptionType ->
                        if (exceptionType == ExceptionType.INTERNET_ERROR) {
                            viewModelScope.launch {
                                _retryPagingCall.emit(Unit)
                            }
                        }
                    }
                    setApiException.emit(error)
                    _statusMatchesByLeagues.value = StateData(Status.ERROR.also { it.error = error })
                    _matchesByLeagues.value = StateData(UIMatchesByLeagues())
                })
    }

    /**
     * repeatCount grows through the error handler: on failure the callback calls this method again
     * with exceptionType.getRepeatCount(), so chip loading retries itself. On success, emitIfRetry
     * uses the count to update the error state only after a retry.
     */
    private fun getAvailableSportTypes(repeatCount: Long = 0) {
        getAvailableSportTypesUseCase.invoke(repeatCount).subscribe(viewModelScope, onSuccess = {
            _sportChips.emit(it)
            setApiException.emitIfRetry(repeatCount)
        }, onError = {
            val error = errorHandlerUseCase.invoke(it) { exceptionType ->
                getAvailableSportTypes(exceptionType.getRepeatCount())
                if (exceptionType == ExceptionType.INTERNET_ERROR) {
                    viewModelScope.launch {
                        _retryPagingCall.emit(Unit)
                    }
                }
            }
            setApiException.emit(error)
        })
    }

    /**
     * Builds a filter of the form "date:<from>,<to>;sport_types:<id>". The bounds come from
     * DateUtils and are rounded by roundDateForCache, so nearby dates produce the same query.
     */
    private fun getEvents(date: Long, sportCategory: SportCategory) {
        _statusMatchesByLeagues.value = StateData(Status.LOADING)
        currentSportType = sportCategory
        val roundedDateFrom: Long = (DateUtils.getDateMinusThreeHours(date)).roundDateForCache()
        val roundedDateTo: Long = (DateUtils.getNextDayDate(date)).roundDateForCache()
        val results: String = "$roundedDateFrom,$roundedDateTo"
        // Only the first eeId of the category is sent, and first() throws if eeId is empty, so the
        // category must carry at least one id.
        val eventsAllParam = ";sport_types:${sportCategory.eeId.first()}"
        val eventsAll = "date:" + results + eventsAllParam

        getMatchesByLeaguesJob?.cancelChecked()
        getEventsAllJob?.cancelChecked()

        // The second argument lists the related data to include with each event, and "date:asc"
        // sorts the result by date.
        getEventsAllJob = getEventsAllUseCase.execute(
            eventsAll,
            "default,event_eeid,tournament,forecasts_count,participants,coupons",
            "date:asc"
        ).subscribe(viewModelScope, onSuccess = {
            _statusMatchesByLeagues.value = StateData(Status.SUCCESS)
            _matchesByLeagues.value = StateData(filter(it))
        }, onError = {
            if (it is CancellationException) return@subscribe
            val error = errorHandlerUseCase.invoke(it) { exceptionType ->
                if (exceptionType == ExceptionType.INTERNET_ERROR) {
                    viewModelScope.launch {
                        _retryPagingCall.emit(Unit)
                    }
                }
            }
            setApiException.emit(error)
            _statusMatchesByLeagues.value = StateData(Status.ERROR.also { it.error = error })
            _matchesByLeagues.value = StateData(UIMatchesByLeagues())
        })
    }

    /**
     * Устанавливает текущую дату для запросов к паге ивентов
     *
     * [date]                  Дата для выбора
     * [sportType]             Тип спорта
     */
    fun setCurrentDate(date: Long, sportType: SportCategory) {
        currentSportType = sportType
        // The date emit runs in a coroutine, but getEvents gets the date directly, so the request
        // does not depend on when the emit runs.
        viewModelScope.launch {
            _currentDateNew.emit(date)
        }

        getEvents(date, sportType)
    }

    /**
     * Устанавливает текущую дату для запросов к паге ивентов
     *
     * [date]                  Дата для выбора
     * [sportType]             Тип спорта
     */
    fun setCurrentDateNew(
        date: Long? = currentDateNew.value,
        sportType: SportCategory
    ) {
        // Unlike setCurrentDate, this path also updates the live and today flags and loads through
        // the leagues use case.
        currentSportType = sportType
        viewModelScope.launch {
            _currentDateNew.emit(date)
            _isLiveFiler.emit(date?.isLiveFiler())
            _isTodayFiler.emit(date?.isTodayFiler())
        }

        // Both bounds are the same day in yyyy-MM-dd form, so one calendar day is requested, and
        // the explicit dates skip the defaults that read currentDateNew.
        getMatchesByLeagues(
            sport = sportType.getSportIdAmp(),
            dateFrom = date?.toDateFormat("yyyy-MM-dd"),
            dateTo = date?.toDateFormat("yyyy-MM-dd"),
            sportType = sportType
        )
    }

    /**
     * Переход на экран события
     *
     * [id]                    id события
     * [eeId]                  idЕЕ
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        // The path segment is id, eeId, source, 0 and the literal "empty", joined by commas.
        val deeplink = "rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty"
        setNavigate(NavEvent.DeepLink(deeplink.toUri()))
    }

    /**
     * Errors from paged loading are handed to PagingErrorHandler, which can ask for a retry or
     * report an API error through the two callbacks.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = { viewModelScope.launch { _retryPagingCall.emit(Unit) } },
            setApiExceptionListener = { viewModelScope.launch { setApiException.emit(it) } }
        )
    }

    /**
     * Saves the chip index and league states before navigating, so the list can be restored when
     * the screen is shown again.
     */
    fun toEvent(id: Int, eeId: Int, chipIndex: Int, leaguesState: Map<Int, Boolean>, source: Int) {
        savePositions(chipIndex, leaguesState)

        val deeplink = "rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty"
        setNavigate(NavEvent.DeepLink(deeplink.toUri()))
    }

    fun savePositions(chipIndex: Int, leaguesState: Map<Int, Boolean>) {
        selectedChipPosition = chipIndex
        leaguesStates = leaguesState
        isSave = true
    }

    fun setSave(isSave: Boolean) {
        this.isSave = isSave
    }

    /**
     * Returns true at most once per save: the flag is cleared on read, so a second call without a
     * new save returns false.
     */
    fun isSave() = if (isSave) {
        isSave = false
        true
    } else {
        false
    }

    fun onCancelCalendarBottom() {
    }

    fun setCalendarOpenEvent() {
    }

    /**
     * Error is a var on a shared enum constant, so each assignment replaces the error seen by
     * every holder of Status.ERROR.
     */
    enum class Status(var error: UiError? = null) {
        NONE, LOADING, SUCCESS, ERROR
    }


    /**
     * True when the date lies outside the closed range from todayDate.minusDays(2) to
     * todayDate.plusDays(2) of today's UTC millis; it is always the opposite of isLiveFiler.
     */
    private fun Long.isTodayFiler(): Boolean {
        val today: LocalDate = LocalDate.now()
        val todayDate = today.toMillisUTC()

        val minusDays = todayDate.minusDays(2)
        val plusDays = todayDate.plusDays(2)

        return !(minusDays..plusDays).contains(this)
    }

    /**
     * True for dates inside the same window as isTodayFiler. For example, today's own millis give
     * live true and today false.
     */
    private fun Long.isLiveFiler(): Boolean {
        val today: LocalDate = LocalDate.now()
        val todayDate = today.toMillisUTC()

        val minusDays = todayDate.minusDays(2)
        val plusDays = todayDate.plusDays(2)

        return (minusDays..plusDays).contains(this)
    }


    /**
     * The when only matters in its true branch; otherwise the input is returned unchanged.
     */
    private fun filter(matchesByLeagues: UIMatchesByLeagues): UIMatchesByLeagues {
        var result = matchesByLeagues
        when (applyOnlyLiveFiler) {
                true -> {
                    applyOnlyLiveFiler = false
                    return filterOnlyLive(result)
                }
                else -> result
            }
        return result
    }

    /**
     * Keeps LIVE and INTERRUPTED matches and drops leagues left with none. A league with three
     * matches, one of them LIVE, stays with just that match, and a league with no live matches is
     * removed. All other fields come over through copy.
     */
    private fun filterOnlyLive(matchesByLeagues: UIMatchesByLeagues): UIMatchesByLeagues {
        val resultLeaguesList = mutableListOf<UILeague>()

        matchesByLeagues.leagues.forEach { league ->
            val filteredMatches = league.matches.filter { match ->
                match.status == UIStatus.LIVE || match.status == UIStatus.INTERRUPTED
            }.toMutableList()

            if (filteredMatches.isNotEmpty()) {
                val filteredLeague = league.copy(matches = filteredMatches)
                resultLeaguesList.add(filteredLeague)
            }
        }
        return matchesByLeagues.copy(leagues = resultLeaguesList)
    }

}
