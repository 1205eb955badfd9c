/*
 * Keeps three paged news feeds, each loaded from its own filter state flow, and hands them to the
 * screen as read-only flows that hold null until the first PagingData arrives. Each loader builds
 * a paging flow from the current filter value and caches it in viewModelScope. It then publishes
 * either the data or a mapped UI error to the shared API-exception stream. Paging failures go
 * through the paging error handler, which either fires a separate retry signal or publishes an
 * error. Loading starts in init, and a main-tabs reload request from the error manager reloads
 * every feed and fires the retry signal again.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.NewsSportUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class NewsViewModel(
    private val newsUseCase: NewsSportUseCase,
    private val metric: Metric,
    private val errorManager: ErrorManager,
    private val pagingErrorHandler: PagingErrorHandler,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * Only stored and returned for the screen; it does not pick a filter by itself.
     */
    private var selectedChipPosition = 0

    private var filterSport: String = "48344"
    private var filterBet: String = "48635"
    private var filterBusiness: String = "31537"

    /**
     * Loaders read these flows, not the strings above, so later filter changes must go here.
     */
    private var filterFlowSport = MutableStateFlow(filterSport)
    private var filterFlowBet = MutableStateFlow(filterBet)
    private var filterFlowBusiness = MutableStateFlow(filterBusiness)

    /**
     * Starts as null, so collectors see null before any page data.
     */
    private val _newsSport = MutableStateFlow<PagingData<UINews>?>(null)
    private val newsSport: SharedFlow<PagingData<UINews>?> = _newsSport.asSharedFlow()

    private val _newsBet = MutableStateFlow<PagingData<UINews>?>(null)
    private val newsBet: SharedFlow<PagingData<UINews>?> = _newsBet.asSharedFlow()

    private val _newsBusiness = MutableStateFlow<PagingData<UINews>?>(null)
    private val newsBusiness: SharedFlow<PagingData<UINews>?> = _newsBusiness.asSharedFlow()

    /**
     * Created without replay, so a signal emitted while nothing collects is dropped.
     */
    private var _retryPagingCall = MutableSharedFlow<Unit>()
    private val retryPagingCall: SharedFlow<Unit> = _retryPagingCall.asSharedFlow()

    fun getNewsSport(): SharedFlow<PagingData<UINews>?> = newsSport
    fun getNewsBet(): SharedFlow<PagingData<UINews>?> = newsBet
    fun getNewsBusiness(): SharedFlow<PagingData<UINews>?> = newsBusiness

    fun getRetryPagingCall(): SharedFlow<Unit> = retryPagingCall

    /**
     * All feeds start loading before the reload listener is attached.
     */
    init {
        getSport()
        getBet()
        getBusiness()

        reloadData()
    }

    fun getSelectedChipPosition(): Int = selectedChipPosition
    fun setSelectedChipPosition(value: Int) {
        selectedChipPosition = value
    }
    fun getSport(repeatCount: Long = 0) {
        // The filter is read once here, so a changed filter takes effect only on another call, as
        // in clickChipSport. cachedIn keeps loaded pages in viewModelScope, so collecting the flow
        // again does not restart loading.
        val flow =
            newsUseCase.execute(filterFlowSport.value, repeatCount).cachedIn(viewModelScope)
        flow.subscribe(
            viewModelScope,
            { data ->
                _newsSport.value = data
                // Passes this call's repeatCount to emitIfRetry: a first load passes 0 and the
                // server-error retry passes 2.
                emitIfRetry(getSetApiException(), repeatCount)
            },
            {
                val uiError = errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_MAIN_TABS) { ex ->
                    when (ex) {
                        // On a server error the callback reloads this feed with repeatCount 2; any
                        // other type returns null and starts nothing here.
                        ExceptionType.SERVER_ERROR -> getSport(2)
                        else -> null
                    }
                }
                // The mapped error is published even when a retry has just been started.
                getSetApiException().emit(uiError)
            }
        )
    }
    fun getBet(repeatCount: Long = 0) {
        val flow = newsUseCase.execute(filterFlowBet.value, repeatCount).cachedIn(viewModelScope)
        flow.subscribe(
            viewModelScope,
            { data ->
                _newsBet.value = data
                emitIfRetry(getSetApiException(),repeatCount)
            },
            {
                val uiError = errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_MAIN_TABS) { ex ->
                    when (ex) {
                        ExceptionType.SERVER_ERROR -> getBet(2)
                        else -> null
                    }
                }
                getSetApiException().emit(uiError)
            }
        )
    }
    fun getBusiness(repeatCount: Long = 0) {
        val flow = newsUseCase.execute(filterFlowBusiness.value, repeatCount).cachedIn(viewModelScope)
        flow.subscribe(
            viewModelScope,
            { data ->
                _newsBusiness.value = data
                emitIfRetry(getSetApiException(),repeatCount)
            },
            {
                val uiError = errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_MAIN_TABS) { ex ->
                    when (ex) {
                        ExceptionType.SERVER_ERROR -> getBusiness(2)
                        else -> null
                    }
                }
                getSetApiException().emit(uiError)
            }
        )
    }

    fun handleError(throwable: Throwable) {
        // The handler picks one outcome: the first callback re-fires the retry signal, the second
        // publishes its error. Both launch coroutines because emit suspends.
        pagingErrorHandler.handleErrors(throwable = throwable, retryCall = {
            viewModelScope.launch {
                _retryPagingCall.emit(Unit)
            }
        }) {
            viewModelScope.launch {
                getSetApiException().emit(it)
            }
        }
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Uses the paging handler's repeatCount rather than a per-feed count.
            emitIfRetry(getSetApiException(), pagingErrorHandler.repeatCount)
        }
    }

    fun onDetailClicked(id: Int, scrollToComments: Boolean) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/news_detail/$id,$scrollToComments,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    fun clickChipSport(id: Int, index: Int) {
        selectedChipPosition = index
        // Only the sport feed is refiltered by a chip; the bet and business feeds keep their
        // starting filters.
        filterFlowSport.value = id.toString()
        getSport()
    }

    private fun reloadData() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished reload block when a newer request arrives.
            // Requests for other destinations are ignored.
            errorManager.reloadData.collectLatest { info ->
                if (info.from == UIErrorTypeDestination.FROM_MAIN_TABS) {
                    getSport()
                    getBet()
                    getBusiness()
                    // Also fires the retry signal for any active collectors.
                    _retryPagingCall.emit(Unit)
                }
            }
        }
    }

}
