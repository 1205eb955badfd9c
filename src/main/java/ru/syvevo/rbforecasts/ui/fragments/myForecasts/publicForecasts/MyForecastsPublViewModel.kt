/*
 * Provides a paged list of forecasts filtered by author id and turns forecast and search actions
 * into deep-link navigation. Paging errors go to the paging error handler, whose retry callback
 * fires the retryPagingCall signal. Reload requests from the error manager for this tab also fire
 * that signal.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts.publicForecasts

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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
class MyForecastsPublViewModel(
    private val forecastsUseCase: GetForecastsPagingUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val errorManager: ErrorManager,
    private val metric: Metric
) : BaseViewModel() {
    private var id: Long = 0

    private val filterFlowPubl = MutableStateFlow<Map<String, String>>(mapOf())

    /**
     * There is no replay or buffer, so a retry emitted while nothing collects retryPagingCall is
     * dropped.
     */
    private val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall: SharedFlow<Unit> = _retryPagingCall.asSharedFlow()

    init {
        reloadData()
    }

    /**
     * Each call builds a separate stateIn/cachedIn chain in viewModelScope, so calling it
     * repeatedly creates independent upstreams. Because the filter starts as an empty map, the
     * first query goes to the use case with no author filter.
     */
    fun pagingDataPublic(): Flow<PagingData<UIForecastModel>> {
        return filterFlowPubl
            .map { queryFilter ->
                forecastsUseCase.getForecasts(queryFilter)
            }.flatMapLatest {
                it
            }.stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                initialValue = PagingData.empty()
            ).cachedIn(viewModelScope)
    }

    fun handleError(throwable: Throwable) {
        // Errors are tagged with the my-forecasts tab, which reloadData later matches to route
        // reload clicks back here.
        pagingErrorHandler.handleErrors(
            from = UIErrorTypeDestination.FROM_MY_FORECASTS_TAB,
            throwable = throwable,
            retryCall = {
                viewModelScope.launch {
                    _retryPagingCall.emit(Unit)
                }
            }
        ) {
            viewModelScope.launch {
                setApiException.emit(it)
            }
        }
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Whether setApiException is emitted depends on emitIfRetry and the handler's current
            // repeatCount.
            emitIfRetry(setApiException, pagingErrorHandler.repeatCount)
        }
    }

    fun changeFilterPubl(id: Long) {
        this.id = id
        viewModelScope.launch {
            // For example, id 42 gives {"filter[authorId]": "42"}. Since StateFlow ignores a value
            // equal to the current one, passing the same id again triggers no reload.
            filterFlowPubl.value = mapOf("filter[authorId]" to id.toString())
        }
    }

    fun toForecast(id: Long) {
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/forecast/$id,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event = event, params = params)
    }

    fun toSearch() {
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/searchEventsFragment")
        setNavigate(NavEvent.DeepLink(uri))
    }

    private fun reloadData() {
        viewModelScope.launch {
            // With collectLatest, a newer reload request cancels handling of the previous one that
            // is still running.
            errorManager.reloadData.collectLatest { info ->
                if (info.from == UIErrorTypeDestination.FROM_MY_FORECASTS_TAB)
                    pagingErrorHandler.handleReloadClick {
                        viewModelScope.launch {
                            _retryPagingCall.emit(Unit)
                        }
                    }
            }
        }
    }
}
