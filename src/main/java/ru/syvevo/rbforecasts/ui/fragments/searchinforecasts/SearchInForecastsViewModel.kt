/*
 * Runs a forecast search screen through two channels: a one-shot search whose result list is
 * published through searchForecasts, and a paged forecast list that is rebuilt whenever the filter
 * string changes. Starting a search first resets the filter to an empty string, so the paged list
 * restarts alongside it. Search failures go to setApiException together with a retry callback that
 * re-runs the search. Paging failures are passed to pagingErrorHandler, whose retry requests reach
 * the screen through retryPagingCall.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.SearchForecastsUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class SearchInForecastsViewModel(
    private val searchForecastsUseCase: SearchForecastsUseCase,
    private val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val metric: Metric
) : BaseViewModel() {

    /**
     * This value is sent as "filter[query]" to the paging use case, and each new value rebuilds
     * forecastsPagingData.
     */
    val filterForForecasts = MutableStateFlow("show:unfinished")

    private val _searchForecasts =
        MutableStateFlow<List<UISearchForecastItemModel>?>(
            null
        )
    /**
     * Starts as null and is replaced only by a successful search result.
     */
    val searchForecasts: SharedFlow<List<UISearchForecastItemModel>?> = _searchForecasts.asSharedFlow()
    /**
     * Set only on success, so toForecast reports the last query that returned results, not the
     * last one attempted.
     */
    private var currentQuery: String = ""

    /**
     * With no replay or buffer, a retry emitted while nothing is collecting is dropped.
     */
    private val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall: SharedFlow<Unit> = _retryPagingCall.asSharedFlow()

    /**
     * flatMapLatest cancels the previous filter's paging flow when a new filter arrives, and
     * cachedIn shares the loaded pages across collectors for the life of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val forecastsPagingData: Flow<PagingData<UIForecastModel>> = filterForForecasts
        .map { filter ->
            getForecastsPagingUseCase.getForecasts(
                mapOf("filter[query]" to filter)
            )
        }
        .flatMapLatest { it }
        .cachedIn(viewModelScope)

    fun searchForecasts(
        query: String,
        repeatCount: Long = 0L
    ) {
        // Clearing the filter here restarts the paged list before the search result arrives.
        setSearch("")
        searchForecastsUseCase.invoke(query, repeatCount).subscribe(
            viewModelScope,
            {
                currentQuery = query
                metric.logEvent(
                    "screen_view",
                    mapOf(
                        "screen_name" to "search_result",
                        "request" to query
                    )
                )
                setApiException.emitIfRetry(repeatCount)
                _searchForecasts.value = it
            },
            {
                // The handler's callback re-runs the search with the same query and the repeat
                // count it carries; a failure mapped to repeatCount 1 calls searchForecasts(query,
                // 1).
                setApiException.emit(
                    errorHandlerUseCase.invoke(it) { exceptionType ->
                        searchForecasts(query, exceptionType.repeatCount)
                    }
                )
            },
        )
    }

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
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun setSearch(query: String) {
        viewModelScope.launch {
            filterForForecasts.emit(query)
        }
    }

    fun toForecast(forecastId: Long, fromSearch: Boolean) {
        // Only entries from search results log the metric carrying the query; other entries
        // navigate without logging.
        if(fromSearch) {
            metric.logEvent(
                "screen_view",
                mapOf(
                    "screen_name" to "tips.single",
                    "tip_id" to forecastId.toString(),
                    "request" to currentQuery
                )
            )
        }
        // The forecast id becomes the last path segment of the deep link.
        val deepLink = Uri.parse("rb-app://ru.syvevo.rbforecasts/forecast/$forecastId")
        setNavigate(
            NavEvent.DeepLink(deepLink)
        )
    }
}
