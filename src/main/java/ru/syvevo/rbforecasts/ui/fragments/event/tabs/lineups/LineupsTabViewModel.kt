/*
 * Holds the lineup state for an event tab and keeps it fed from a live update stream. update()
 * with a LIVE status subscribes on the server side and starts one collector job; close() cancels
 * that job and unsubscribes. Each update, or a lineup passed to setAmpLineups, follows the same
 * rule: a non-empty lineup replaces the stored one and clears the empty flag, while an empty one
 * only raises the flag if nothing has been shown yet. Progress turns on before the first value
 * only while no lineup is stored, and turns off on every value or error.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.lifecycle.viewModelScope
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
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.football
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ObserveLineupUpdatesUseCase
import ru.syvevo.domain.usecases.SubscribeLineupUseCase
import ru.syvevo.domain.usecases.UnsubscribeLineupUseCase
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager

@KoinViewModel
class LineupsTabViewModel(
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric,
    private val errorManager: ErrorManager,
    private val subscribeLineupUseCase: SubscribeLineupUseCase,
    private val unsubscribeLineupUseCase: UnsubscribeLineupUseCase,
    private val observeLineupUpdatesUseCase: ObserveLineupUpdatesUseCase
) : BaseViewModel() {

    /**
     * Makes show_block fire at most once per ViewModel instance; it is set only after the event
     * has been logged.
     */
    private var isLogShowBlock = false
    /**
     * Kept so that a new observation or close() can cancel the running collector, leaving no more
     * than one collector at a time.
     */
    private var observeLineupJob: Job? = null

    internal val _lineups = MutableStateFlow<UILineups?>(null)
    val lineups: StateFlow<UILineups?> = _lineups.asStateFlow()

    internal val _pageProgress = MutableStateFlow(false)
    val pageProgress: StateFlow<Boolean> = _pageProgress.asStateFlow()

    /**
     * Has no replay, so a subscriber that starts collecting after an emission does not receive
     * that earlier value.
     */
    internal val _emptyLineups = MutableSharedFlow<Boolean>()
    val emptyLineups: SharedFlow<Boolean> = _emptyLineups.asSharedFlow()

    /**
     * Only LIVE starts work. Any other status returns without stopping a running observation, so
     * leaving LIVE needs an explicit close().
     */
    fun update(newStatus: UIStatus, id: Int, eventSportEeid: Int) {
        when (newStatus) {
            UIStatus.LIVE -> {
                subscribe(id, eventSportEeid)
                observeLineupUpdates()
            }

            else -> return
        }
    }

    /**
     * The collector is cancelled first, so no further updates reach the state while the
     * unsubscribe request runs in its own coroutine.
     */
    fun close(id: Int, eventSportEeid: Int) {
        observeLineupJob?.cancel()
        observeLineupJob = null
        unsubscribe(id, eventSportEeid)
    }

    /**
     * The launch is not awaited, so observeLineupUpdates() can start collecting before the
     * subscription call has finished.
     */
    private fun subscribe(matchId: Int, sportId: Int) {
        viewModelScope.launch {
            subscribeLineupUseCase.invoke(matchId, sportId)
        }
    }

    private fun unsubscribe(matchId: Int, sportId: Int) {
        viewModelScope.launch {
            unsubscribeLineupUseCase.invoke(matchId, sportId)
        }
    }

    internal fun observeLineupUpdates() {
        observeLineupJob?.cancel()
        observeLineupJob = viewModelScope.launch {
            observeLineupUpdatesUseCase.invoke().subscribe(
                this,
                // on each update
                {
                    _pageProgress.emit(false)
                    val lineups = it.football()
                    // An empty update arriving after a full lineup keeps the shown lineup and
                    // emits nothing to the empty flow.
                    if (lineups == null || lineups.isEmpty) {
                        if (_lineups.value == null) _emptyLineups.emit(true)
                    } else {
                        _emptyLineups.emit(false)
                        _lineups.emit(lineups)
                    }
                },
                // on error
                {
                    // On a server error, the callback calls observeLineupUpdates() again, which
                    // cancels this collector and starts a fresh one.
                    val exception = errorHandlerUseCase(
                        it,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { errorType ->
                        if (errorType == ExceptionType.SERVER_ERROR) observeLineupUpdates()
                    }
                    setApiException.emit(exception)
                    _pageProgress.emit(false)
                    // As with empty data, the empty state is signalled only when no lineup has
                    // been loaded yet.
                    if (_lineups.value == null) _emptyLineups.emit(true)
                },
                // before the first value, show progress only while nothing is loaded yet
                {
                    if (_lineups.value == null) _pageProgress.emit(true)
                }
            )
        }
    }

    /**
     * Applies the same empty or replace rule as the update handler, but to a lineup given
     * directly, without the football() conversion.
     */
    fun setAmpLineups(lineup: UILineups?){
        viewModelScope.launch {
            _pageProgress.emit(false)
            if (lineup == null || lineup.isEmpty) {
                if (_lineups.value == null) _emptyLineups.emit(true)
            } else {
                _emptyLineups.emit(false)
                _lineups.emit(lineup)
            }
        }
    }

    fun logShowBlock(isConfirmed: Boolean, id: Int) {
        viewModelScope.launch {
            if (isLogShowBlock) {
                return@launch
            }
            // The version label sent with the event shows whether the lineup is confirmed or
            // expected.
            val version = if (isConfirmed) {
                getString(R.string.confirmed_lineups)
            } else {
                getString(R.string.expected_starting_lineups)
            }
            metric.logEvent(
                "show_block",
                mapOf(
                    "firebase_screen" to "event",
                    "post_id" to id.toString(),
                    "version" to version
                )
            )
            isLogShowBlock = true
        }
    }

    /**
     * Unlike show_block, this event is logged on every call.
     */
    fun logClickInfo(id: Int) {
        viewModelScope.launch {
            metric.logEvent(
                "click_info",
                mapOf(
                    "firebase_screen" to "event",
                    "post_id" to id.toString()
                )
            )
        }
    }

    // Shows the progress indicator for a second without reloading anything
    fun fakeUpdating() {
        // The flag ends at false whatever the collector has set in the meantime.
        viewModelScope.launch {
            _pageProgress.emit(true)
            delay(DELAY_1000)
            _pageProgress.emit(false)
        }
    }
}
