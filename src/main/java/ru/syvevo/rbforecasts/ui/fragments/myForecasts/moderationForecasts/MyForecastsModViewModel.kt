/*
 * Serves two paged forecast lists for one author: one filtered to pending moderation and one to
 * rejected forecasts. Each list is rebuilt whenever its filter map changes. changeFilterNoPubl
 * sets both filters; before that, each flow pages with an empty filter map once it is collected.
 * Paging failures go through PagingErrorHandler, which either signals retryCall or emits an API
 * exception. ErrorManager reload requests for the my-forecasts tab also fire retryCall.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts.moderationForecasts

import android.net.Uri

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class MyForecastsModViewModel(
    private val forecastsUseCase: GetForecastsPagingUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val errorManager: ErrorManager,
    private val metric: Metric,
) : BaseViewModel() {

    private var id = 0L
    var noForecastsMod = false
    var noForecastsNoMod = false
    /**
     * StateFlow skips values equal to the current one, so setting the same filter again starts no
     * new load.
     */
    private val filterFlowMode = MutableStateFlow<Map<String, String>>(mapOf())
    private val filterFlowNoMode = MutableStateFlow<Map<String, String>>(mapOf())
    /**
     * Has no replay, so a retry emitted while nothing collects retryCall is lost.
     */
    private val _retryCall = MutableSharedFlow<Unit>()
    val retryCall: SharedFlow<Unit> = _retryCall.asSharedFlow()
    var pagingDataMod: Flow<PagingData<UIForecastModel>>
    var pagingDataNoMod: Flow<PagingData<UIForecastModel>>

    /**
     * reloadData only launches a coroutine, so it does not wait for the paging flows assigned
     * below.
     */
    init {
        reloadData()
        // transformLatest stops collecting the old paging flow when a new filter arrives. stateIn
        // starts lazily on the first collector and keeps running in viewModelScope. cachedIn lets
        // a new collector reuse pages already loaded.
        pagingDataMod = filterFlowMode
            .map { forecastsUseCase.getForecasts(it) }
            .transformLatest { emitAll(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
            .cachedIn(viewModelScope)
        // Uses the same chain as the pending list, driven by the rejected-status filter.
        pagingDataNoMod = filterFlowNoMode
            .map { forecastsUseCase.getForecasts(it) }
            .transformLatest { emitAll(it) }
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
            .cachedIn(viewModelScope)
    }

    fun handleError(throwable: Throwable) {
        // emit is a suspend call, so both callbacks launch a coroutine. The first callback signals
        // a retry, and the second forwards the error it receives.
        pagingErrorHandler.handleErrors(
            UIErrorTypeDestination.FROM_MY_FORECASTS_TAB,
            throwable,
            {
                viewModelScope.launch {
                    _retryCall.emit(Unit)
                }
            },
            {
                viewModelScope.launch {
                    setApiException.emit(it)
                }
            }
        )
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Passes the handler's current repeatCount, and the extension decides whether to emit.
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun changeFilterNoPubl(id: Long) {
        this.id = id
        // For id 42 this gives the pending map {"filter[moderationStatus]": "pending",
        // "filter[authorId]": "42"} and the same map with "rejected".
        viewModelScope.launch {
            val map = mapOf(
                "filter[moderationStatus]" to "pending", "filter[authorId]" to id.toString()
            )
            val mapNoMod = mapOf(
                "filter[moderationStatus]" to "rejected", "filter[authorId]" to id.toString()
            )
            filterFlowMode.value = map
            filterFlowNoMode.value = mapNoMod
        }
    }

    fun toForecast(id: Long) {
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/forecast/$id,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    private fun reloadData() {
        viewModelScope.launch {
            errorManager.reloadData.collectLatest { errorInfo ->
                if (errorInfo.from == UIErrorTypeDestination.FROM_MY_FORECASTS_TAB) {
                    // Launching separately keeps this emit from being cancelled when collectLatest
                    // receives the next errorInfo.
                    viewModelScope.launch {
                        _retryCall.emit(Unit)
                    }
                }
            }
        }
    }
}
