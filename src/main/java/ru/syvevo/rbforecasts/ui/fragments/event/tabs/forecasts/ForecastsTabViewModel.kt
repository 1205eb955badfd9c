/*
 * Holds the state behind an event's forecasts tab: the filter values for the event, a paged
 * forecast stream built from them, the user's subscriptions, and signals for retrying and for a
 * fake refresh. The init block loads subscriptions, derives the filters from the injected event
 * ids and starts listening for reload requests. Every change to the private state rebuilds the
 * paging query, and flatMapLatest switches to the newest pager. Paging errors go through
 * pagingErrorHandler, which asks for a retry through retryPagingCall. The same signal also fires
 * after the error manager requests a reload.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts

import android.net.Uri
import android.os.Parcelable
import android.util.Log

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.tab.UIForecastsTabState
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetRecommendedBkUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class ForecastsTabViewModel(
    internal val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val forecastEventIdModel: ForecastEventIdModel,
    private val getRecommendedBkUseCase: GetRecommendedBkUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val errorManager: ErrorManager,
    private val pagingErrorHandler: PagingErrorHandler,
) : BaseViewModel() {

    private var isEeidFilter = false

    private val _list = MutableStateFlow<List<UIForecastModel>>(emptyList())
    val list = _list.asStateFlow()

    private val _recommendedList = MutableStateFlow<List<UIRecommendedBkModel>?>(null)
    val recommendedList = _recommendedList.asStateFlow()

    /**
     * Stays null until subscriptions are known from user data or from a successful subscribe call,
     * so the UI can tell "not loaded" apart from an empty list.
     */
    internal val _subs = MutableStateFlow<List<Long>?>(null)
    val subs = _subs.asStateFlow()

    private val _isChecked = MutableStateFlow(false)
    /**
     * This is exposed as a SharedFlow, but the backing StateFlow still replays the current value
     * to each new collector.
     */
    val isChecked = _isChecked.asSharedFlow()

    /**
     * This must be declared above the init block because properties and init blocks run in textual
     * order, and setFilters updates this flow.
     */
    private val state = MutableStateFlow(UIForecastsTabState())

    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess = _fakeUpdatingProcess.asSharedFlow()

    internal val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    init {
        getSubscriptions()
        setFilters()
        reloadData()
    }

    /**
     * Each state emission builds a new filter map. flatMapLatest cancels the previous pager when
     * the filters change, and cachedIn shares the current pages across collectors for the life of
     * viewModelScope.
     */
    val forecastsForEvent = state.asStateFlow()
        .map {
            // For example, ampEvent "123" with onlyExperts true queries eventIds "123" and
            // isHandicapper "0". With onlyExperts false, only the eventIds filter is sent.
            getForecastsPagingUseCase.getForecasts(
                if (it.onlyExperts) {
                    mapOf(
                        "filter[eventIds]" to it.ampEvent,
                        "filter[isHandicapper]" to "0",
                    )
                } else {
                    mapOf("filter[eventIds]" to it.ampEvent)
                },
                addThirdItemForViewType = true,
            )
        }.flatMapLatest { it }
        .cachedIn(viewModelScope)

    /**
     * This lives in the ViewModel so the list scroll position survives the fragment's view being
     * recreated.
     */
    var recyclerViewState: Parcelable? = null

    private fun getSubscriptions() {
        viewModelScope.launch {
            try {
                val userData = getUserDataUseCase.getData()
                // If loading fails, the catch leaves _subs unchanged, so it stays null.
                _subs.value = userData.subscriptions
            } catch (_: Exception) {
                // subscriptions stay unknown if user data can't be loaded
            }
        }
    }

    fun setChecked(value: Boolean) {
        _isChecked.value = value
    }

    /**
     * Calls the use case on every read; the token is not cached here.
     */
    val accessToken get() = getUserDataUseCase().accessToken

    fun subscribe(expertId: Long) {
        subscribeToUser(expertId)
    }

    fun onDetailClicked(id: Int, scrollToComments: Boolean) {
        // The path packs three comma-separated values. For example, id 42 with scrollToComments
        // true gives news_detail/42,true,empty.
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/news_detail/$id,$scrollToComments,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    private fun subscribeToUser(id: Long) {
        viewModelScope.launch {
            try {
                subscribeUseCase(id).collect { data ->
                    if (data.success) {
                        // update is atomic, and the list never gets duplicates. [5] plus 7 gives
                        // [5, 7], subscribing to 5 again leaves [5], and a still-null list becomes
                        // [7].
                        _subs.update {
                            it?.let { userSubscriptions ->
                                if (!userSubscriptions.contains(id))
                                    userSubscriptions + id
                                else
                                    userSubscriptions
                            } ?: listOf(id)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, and the subscription list is left as it was.
                Log.e("ForecastTabViewModel", "subscribeToUser error: ${e.localizedMessage}")
            }
        }
    }

    private fun setFilters() {
        viewModelScope.launch {
            // An empty eeId counts as -1. So "" and "0" fall back to eventId, while "15" makes
            // eeId the filter id.
            val isEeid =
                forecastEventIdModel.eeId.let {
                    if (it.isEmpty()) {
                        -1
                    } else {
                        it.toInt()
                    }
                } > 0
            val eventId =
                if (isEeid)
                    forecastEventIdModel.eeId
                else
                    forecastEventIdModel.eventId
            isEeidFilter = isEeid

            // ampEvent is the id the paging query filters on, while eventId always keeps the
            // injected event id. onlyExperts carries over the user's current choice.
            state.update { uiState ->
                uiState.copy(
                    ampEvent = eventId,
                    eventId = forecastEventIdModel.eventId,
                    sportId = forecastEventIdModel.sportId,
                    onlyExperts = uiState.onlyExperts,
                    usingBff = forecastEventIdModel.usingBff,
                    isAmp = forecastEventIdModel.isAmp,
                )
            }
        }
    }

    fun setExpertsFilter(value: Boolean) {
        // When the value is unchanged, no state update is made, so the pager is not rebuilt.
        if (value != state.value.onlyExperts) {
            state.update {
                it.copy(
                    onlyExperts = value,
                )
            }
        }
    }

    private fun getRecommendedList(repeatCount: Long = 0L) {
        getRecommendedBkUseCase(repeatCount)
            .subscribe(
                viewModelScope,
                onSuccess = { data ->
                    _recommendedList.value = data
                    _subs.value = fetchSubscriptions()
                    setApiException.emitIfRetry(repeatCount)
                },
                onError = { error ->
                    errorHandlerUseCase(error, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) {
                        if (it == ExceptionType.SERVER_ERROR) {
                            getRecommendedList(2L)
                        }
                    }.also {
                        setApiException.emit(it)
                    }
                }
            )
    }

    private fun fetchSubscriptions(): List<Long> {
        val userData = getUserDataUseCase()
        return userData.subscriptions
    }

    fun handleError(throwable: Throwable) {
        // Both callbacks launch coroutines because SharedFlow.emit suspends. With no replay or
        // buffer, _retryPagingCall.emit waits until its collectors have received the value.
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
            },
        )
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            // Uses the paging handler's repeat count, so the result reflects retries made through
            // handleError.
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun fakeUpdating() {
        viewModelScope.launch {
            // Emits true, waits one second, then emits false. This shows a refresh indicator
            // without reloading any data.
            _fakeUpdatingProcess.emit(true)
            delay(1000L.toDuration(DurationUnit.MILLISECONDS))
            _fakeUpdatingProcess.emit(false)
        }
    }

    private fun reloadData() {
        viewModelScope.launch {
            // collectLatest cancels a pending delay when a new reload request arrives. Three
            // requests 200 ms apart therefore produce one retry, 500 ms after the last one.
            errorManager.reloadData.collectLatest {
                delay(500L.toDuration(DurationUnit.MILLISECONDS))
                _retryPagingCall.emit(Unit)
            }
        }
    }
}
