/*
 * Runs the search screen: it loads top matches, searches events and forecasts, and lists the
 * latest forecasts, writing each result into a private mutable flow that is exposed read-only.
 * Each public load method resets its flows, calls a use case, collects it in viewModelScope, and
 * on failure passes the error to errorHandlerUseCase with a lambda that calls the same method
 * again with a new repeat count. currentQuery and currentFilterStatus are shared between the
 * methods and serve as defaults for repeat calls. Paging loads run in stored jobs, so starting a
 * new load cancels the previous collection.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetEventsUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.SearchEventPagingUseCase
import ru.syvevo.domain.usecases.SearchForecastsUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.TextUtils
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.extensions.roundDateForCache
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Koin provides the constructor arguments; navigation and error reporting go through setNavigate
 * and setApiException inherited from BaseViewModel.
 */
@KoinViewModel
class SearchViewModel(
    private val eventSearchNewPagingUseCase: SearchEventPagingUseCase,
    private val getEventsUseCase: GetEventsUseCase,
    private val searchForecastsUseCase: SearchForecastsUseCase,
    private val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val metric: Metric
) : BaseViewModel() {

    /**
     * Result of getTopMatches; set to null at the start of each call, so null means loading or not
     * yet requested.
     */
    private val _events = MutableStateFlow<List<UIEventModel>?>(null)
    val events: StateFlow<List<UIEventModel>?> = _events.asStateFlow()


    /**
     * Paging result of searchEvents, cleared to null before every new search; the StateFlow behind
     * it hands the current value to each new collector.
     */
    private val _eventsNew = MutableStateFlow<PagingData<UIEventModel>?>(null)
    val eventsNew: SharedFlow<PagingData<UIEventModel>?> = _eventsNew.asSharedFlow()

    /**
     * True while the event list shows the latest events rather than results for a typed query.
     */
    private val _latestEvents = MutableStateFlow<StateData<Boolean>?>(null)
    val latestEvents: StateFlow<StateData<Boolean>?> = _latestEvents.asStateFlow()

    /**
     * Starts true; in the shown code only getTopMatches sets it back to false.
     */
    private val _progressEvents = MutableStateFlow(StateData(true))
    val progressEvents = _progressEvents.asStateFlow()

    /**
     * Also serves as the cache that searchForecasts reuses when called with cache = true.
     */
    private val _searchForecasts = MutableStateFlow<StateData<List<UISearchForecastItemModel>>?>(null)
    val searchForecasts: SharedFlow<StateData<List<UISearchForecastItemModel>>?> = _searchForecasts.asSharedFlow()

    /**
     * Also serves as the cache that latestForecasts reuses when called with cache = true.
     */
    private val _forecastsPagingData = MutableStateFlow<StateData<PagingData<UIForecastModel>>?>(null)
    val forecastsPagingData: SharedFlow<StateData<PagingData<UIForecastModel>>?> = _forecastsPagingData.asSharedFlow()

    private val _latestForecasts = MutableStateFlow<StateData<Boolean>?>(null)
    val latestForecasts: StateFlow<StateData<Boolean>?> = _latestForecasts.asStateFlow()

    private val _progressForecasts = MutableStateFlow(StateData(true))
    val progressForecasts = _progressForecasts.asStateFlow()

    /**
     * getTopMatches and latestForecasts set it to an empty string, searchEvents sets it to the
     * query, and searchForecasts sets it only after a successful response; toForecast reports it
     * as the search request.
     */
    var currentQuery = ""
    var currentFilterStatus: UIStatus = UIStatus.NOT_STARTED

    /**
     * No replay or buffer: a retry signal emitted while nobody collects retryPagingCall is
     * dropped.
     */
    private val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    /**
     * Each job holds the collection of a cachedIn paging flow; cancelling the job also ends that
     * cache.
     */
    private var searchEventsJob: Job? = null
    private var latestForecastsJob: Job? = null

    /**
     * Filters by currentQuery, not by the query argument: an event matches if its title or either
     * team's Russian name contains the query, ignoring case, or if any whitespace-separated title
     * word is close enough by Levenshtein distance.
     */
    private fun filterEvents(query: String, eventList: List<UIEventModel>?): List<UIEventModel> {
        return if (currentQuery.isNotEmpty()) {
            // Определяем допустимое расстояние Левенштейна в зависимости от длины запроса
            val maxDistance = when (currentQuery.length) {
                in 5..6 -> 1
                in 7..Int.MAX_VALUE -> 2
                else -> 0
            }
            // Example: "arsenal" has 7 characters, so maxDistance is 2 and the title word
            // "Arsenel" (distance 1) matches; "roma" has 4, so only substring matches count.
            eventList?.filter {
                // Locale.ROOT keeps lowercasing independent of the device locale, for example the
                // Turkish dotted and dotless i.
                it.eventTitle.lowercase(Locale.ROOT).contains(
                    currentQuery.lowercase(Locale.ROOT)
                ) ||
                        it.teamHome.nameRu.lowercase(Locale.ROOT).contains(
                            currentQuery.lowercase(Locale.ROOT)
                        ) ||
                        it.teamAway.nameRu.lowercase(Locale.ROOT).contains(
                            currentQuery.lowercase(Locale.ROOT)
                        ) ||
                        it.eventTitle.split("\\s+".toRegex()).any { word ->
                            TextUtils.levenshteinDistance(
                                currentQuery.lowercase(Locale.ROOT),
                                word.lowercase(Locale.ROOT)
                            ) <= maxDistance
                        }
            } ?: emptyList()
        } else {
            // An empty query keeps the list unchanged, and a null list becomes empty.
            eventList ?: emptyList()
        }
    }


    /**
     * Сначала обрезаем до трех часов назад с помощью currentDateMinusThreeHours
     */
    fun getTopMatches(
        filterStatus: UIStatus = currentFilterStatus,
        cache: Boolean = false,
        repeatCount: Long = 0
    ) {
        // Hides the progress indicator in a separate coroutine; results from the cache skip the
        // one-second delay.
        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
                _progressEvents.value = StateData(false)
            }
        }

        _events.value = null
        // Clearing the query and saving the filter makes a later searchEvents call with no
        // arguments fall back to an empty query with this filter.
        currentQuery = ""
        currentFilterStatus = filterStatus
        // Stops any running paging search before the top-matches request starts.
        searchEventsJob?.cancel()

        getEventsUseCase.invoke(
            currentDate = DateUtils.getCurrentDateMinusThreeHours().roundDateForCache().toString(),
            filterStatus = filterStatus,
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope,
            { topMatches ->
                _events.value = topMatches
                // Passes the repeat count this call received; the error handler's retry lambda
                // sets it from type.getRepeatCount().
                setApiException.emitIfRetry(repeatCount)

                onEnd()
            },
            { t ->
                val error = errorHandlerUseCase.invoke(t) { type ->
                    getTopMatches(filterStatus, repeatCount = type.getRepeatCount())
                }
                // The retry lambda reloads with the same filter status and the default cache =
                // false, so the delay applies again.
                setApiException.emit(error)
                onEnd()
            })
    }

    /**
     * With no arguments it repeats the last search, because both defaults read the shared query
     * and filter.
     */
    fun searchEvents(query: String = currentQuery, filterStatus: UIStatus = currentFilterStatus, cache: Boolean = false, repeatCount: Long = 0) {
        _eventsNew.value = null

        // An empty query marks the list as latest events rather than search results.
        _latestEvents.value = StateData(query.isEmpty())

        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
            }
        }

        currentQuery = query
        currentFilterStatus = filterStatus
        val eventsPagingDataFlow = eventSearchNewPagingUseCase.execute(
            sportId = null,
            filter = query,
            filterStatus = filterStatus,
            repeatCount = repeatCount
        )
        // cachedIn keeps loaded pages in the current request's scope, so collectors that restart get them
        // without reloading.
        searchEventsJob?.cancel()
        // The job is stored so that the next searchEvents or getTopMatches call can cancel this
        // collection and its cached pages.
        searchEventsJob = viewModelScope.launch {
        eventsPagingDataFlow.cachedIn(this).subscribe(
            this,
            { pagingData ->
                _eventsNew.value = pagingData
                // Each new PagingData emission from the paging flow repeats this and the onEnd
                // call.
                setApiException.emitIfRetry(repeatCount)
                onEnd()
            },
            { t ->
                val error = errorHandlerUseCase.invoke(t) { type ->
                    searchEvents(query, filterStatus, repeatCount = type.getRepeatCount())
                }
                // The retry repeats the search with the same query and filter status.
                setApiException.emit(error)
                onEnd()
            })
        }
    }

    fun latestEvents(cache: Boolean = false, repeatCount: Long = 0) {
        // Latest events are a search with an empty query and UIStatus.NONE, which also sets the
        // latestEvents flag to true.
        searchEvents("", UIStatus.NONE, cache, repeatCount)
    }

    fun searchForecasts(query: String, cache: Boolean = false, repeatCount: Long = 0) {
        _latestForecasts.value = StateData(query.isEmpty())

        _progressForecasts.value = StateData(true)

        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
                _progressForecasts.value = StateData(false)
            }
        }

        // The cache is used only when the previous result is non-empty: with cache = true and
        // three stored items, no request is made and progress turns off without the delay; an
        // empty or missing list falls through to a new request.
        if (cache && _searchForecasts.value?.data?.isNotEmpty() == true) {
            _searchForecasts.value?.data?.let { _searchForecasts.value = StateData(it) }
            onEnd()
            return
        }

        searchForecastsUseCase.invoke(
            query = query,
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope,
            { forecasts ->
                currentQuery = query
                metric.logEvent(
                    "screen_view",
                    mapOf(
                        "screen_name" to "search_result",
                        "request" to query
                    )
                )
                setApiException.emitIfRetry(repeatCount)
                _searchForecasts.value = StateData(forecasts)
                onEnd()
            },
            { t ->
                val error = errorHandlerUseCase.invoke(t) { type ->
                    searchForecasts(query, repeatCount = type.getRepeatCount())
                }
                setApiException.emit(error)
                onEnd()
            })
    }

    /**
     * The query goes out as the "filter[query]" parameter; by default it is "show:unfinished".
     */
    fun latestForecasts(query: String = "show:unfinished", cache: Boolean = false, repeatCount: Long = 0) {
        _latestForecasts.value = StateData(true)

        _progressForecasts.value = StateData(true)

        val onEnd: () -> Unit = {
            viewModelScope.launch {
                if (!cache) delay(DELAY_1000)
                _progressForecasts.value = StateData(false)
            }
        }

        // Unlike searchForecasts, any stored PagingData counts as a cache hit, even one with no
        // items.
        if (cache && _forecastsPagingData.value?.data != null) {
            _forecastsPagingData.value?.data?.let { _forecastsPagingData.value = StateData(it) }
            onEnd()
            return
        }

        val params = mapOf("filter[query]" to query)

        val pagingData = getForecastsPagingUseCase.getForecasts(
            filters = params
        )

        // Cancelling the previous job also discards the pages cached in its scope.
        latestForecastsJob?.cancel()
        latestForecastsJob = viewModelScope.launch {
        pagingData
            .cachedIn(this)
            .subscribe(
                this,
                { pagingData ->
                    currentQuery = ""
                    setApiException.emitIfRetry(repeatCount)
                    _forecastsPagingData.value = StateData(pagingData)
                    onEnd()
                },
                { t ->
                    val error = errorHandlerUseCase.invoke(t) { type ->
                        latestForecasts(query, repeatCount = type.getRepeatCount())
                    }
                    setApiException.emit(error)
                    onEnd()
                }
            )
        }
    }

    /**
     * Delegates to pagingErrorHandler. Both callbacks launch in viewModelScope, so handleErrors
     * never waits for collectors: a retry request becomes a Unit on retryPagingCall, and an error
     * is forwarded to setApiException.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = {
                viewModelScope.launch {
                    _retryPagingCall.emit(Unit)
                }

            },
            setApiExceptionListener = {
                viewModelScope.launch {
                    setApiException.emit(it)
                }
            }
        )
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Uses the repeat count kept by pagingErrorHandler, not a count passed in.
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun toEvent(id: Int, eeId: Int, source: Int) {
        // Example: id 5, eeId 7, source 1 gives the path "5,7,1,0,empty".
        val path = "$id,$eeId,$source,0,empty"
        val uri = "rb-app://ru.syvevo.rbforecasts/event/$path".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun toForecast(forecastId: Long, fromSearch: Boolean) {
        // Only forecasts opened from search results send the screen_view metric with the current
        // query.
        if (fromSearch) {
            metric.logEvent(
                "screen_view",
                mapOf(
                    "screen_name" to "tips.single",
                    "tip_id" to forecastId.toString(),
                    "request" to currentQuery
                )
            )
        }
        // Example: forecastId 42 gives the deep link ending in "forecast/42,empty".
        val uri = "rb-app://ru.syvevo.rbforecasts/forecast/$forecastId,empty".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun toChat() {
        // Same deep-link navigation as toEvent and toForecast, but with a fixed destination and no
        // parameters.
        val uri = "rb-app://ru.syvevo.rbforecasts/chatFragment".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

}
