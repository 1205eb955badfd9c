/*
 * Drives the hockey lineups tab of an event screen, exposing the current lineups, a loading flag
 * and an empty-state signal as flows for the UI. When the event is live, update subscribes to
 * lineup updates and starts one collecting job, and close cancels that job and unsubscribes, so
 * the two calls go as a pair. Lineups arrive either from that stream or directly through
 * setAmpLineups. Both paths follow one rule: a null or empty result keeps any lineups already
 * shown and signals emptiness only when nothing has been shown yet. Analytics events are sent
 * through metric.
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
import ru.syvevo.domain.model.lineups.UILineupsHockey
import ru.syvevo.domain.model.lineups.hockey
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
class LineupsHockeyTabViewModel(
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric,
    private val errorManager: ErrorManager,
    private val subscribeLineupUseCase: SubscribeLineupUseCase,
    private val unsubscribeLineupUseCase: UnsubscribeLineupUseCase,
    private val observeLineupUpdatesUseCase: ObserveLineupUpdatesUseCase
): BaseViewModel() {
    /**
     * Guards the show_block event so it is logged at most once per ViewModel instance.
     */
    private var isLogShowBlock: Boolean = false
    /**
     * Holds the running collection so a restart or close can cancel it; null when nothing is being
     * observed.
     */
    private var observeLineupJob: Job? = null

    internal val _lineups = MutableStateFlow<UILineupsHockey?>(null)
    val lineups: StateFlow<UILineupsHockey?> = _lineups.asStateFlow()

    internal val _pageProgress = MutableStateFlow(false)
    val pageProgress: StateFlow<Boolean> = _pageProgress.asStateFlow()

    /**
     * No replay, so the UI sees only the emptiness signals emitted while it is collecting.
     */
    internal val _emptyLineups = MutableSharedFlow<Boolean>()
    val emptyLineups: SharedFlow<Boolean> = _emptyLineups.asSharedFlow()

    /**
     * Only LIVE does anything; other statuses leave any existing subscription and collection as
     * they are.
     */
    fun update(newStatus: UIStatus, id: Int, eventSportEeid: Int) {
        when(newStatus) {
            UIStatus.LIVE -> {
                subscribe(
                    eventEeid = id,
                    sportEeid = eventSportEeid
                )
                observeLineupUpdates()
            }
            else -> {}
        }
    }

    fun close(id: Int, eventSportEeid: Int) {
        // Collection stops at once, while the unsubscribe call runs in its own coroutine, so close
        // returns without waiting for it.
        observeLineupJob?.cancel()
        observeLineupJob = null
        unsubscribe(id, eventSportEeid)
    }

    private fun subscribe(eventEeid: Int, sportEeid: Int) {
        viewModelScope.launch {
            subscribeLineupUseCase.invoke(eventEeid, sportEeid)
        }
    }

    private fun unsubscribe(id: Int, eventSportEeid: Int) {
        viewModelScope.launch {
            unsubscribeLineupUseCase.invoke(id, eventSportEeid)
        }
    }

    internal fun observeLineupUpdates() {
        // Cancelling first keeps at most one collector writing to the flows, even when this is
        // called again.
        observeLineupJob?.cancel()
        observeLineupJob = viewModelScope.launch {
            val result = observeLineupUpdatesUseCase.invoke()

            subscribe(
                result,
                this,
                onNext = {
                    _pageProgress.emit(false)

                    val lineups = it.hockey()

                    if (lineups == null || lineups.isEmpty) {
                        // Example: if the first update is empty, _lineups is still null and true
                        // is emitted; if lineups were already shown, an empty update changes
                        // nothing and the old lineups stay.
                        if (_lineups.value == null) _emptyLineups.emit(true)
                    } else {
                        _emptyLineups.emit(false)
                        _lineups.emit(lineups)
                    }
                },
                onError = {
                    val exception = errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) { exceptionType ->
                        if (exceptionType == ExceptionType.SERVER_ERROR) {
                            // For SERVER_ERROR the handler's callback restarts observation, which
                            // cancels this job and launches a new one.
                            observeLineupUpdates()
                        }
                    }
                    setApiException.emit(exception)
                    _pageProgress.emit(false)
                    if (_lineups.value == null) _emptyLineups.emit(true)
                },
                onStart = {
                    if (_lineups.value == null) _pageProgress.emit(true)
                }
            )
        }
    }

    /**
     * Takes lineups supplied from outside the update stream and applies the same empty-or-replace
     * rule as onNext.
     */
    fun setAmpLineups(lineup: UILineupsHockey?) {
        viewModelScope.launch {
            _pageProgress.emit(false)
            if (lineup == null || lineup.isEmpty) {
                // Emptiness is reported only when no lineups are shown, so a null or empty input
                // never clears lineups that are already on screen.
                if (_lineups.value == null) _emptyLineups.emit(true)
            } else {
                _emptyLineups.emit(false)
                _lineups.emit(lineup)
            }
        }
    }

    fun logShowBlock(isConfirmed: Boolean, id: Int) {
        viewModelScope.launch {
            if (!isLogShowBlock) {
                // The version parameter tells confirmed lineups apart from expected starting ones,
                // using localized resource strings.
                val version = if(isConfirmed) getString(R.string.confirmed_lineups) else getString(R.string.expected_starting_lineups)

                metric.logEvent(
                    event = "show_block",
                    params = mapOf(
                        "firebase_screen" to "event",
                        "post_id" to id.toString(),
                        "version" to version
                    )
                )

                // Set only after the event is logged, so a call that returns early leaves later
                // calls free to log.
                isLogShowBlock = true
            }
        }
    }

    /**
     * Logged on every call, unlike show_block.
     */
    fun logClickInfo(id: Int) {
        viewModelScope.launch {
            metric.logEvent(
                event = "click_info",
                params = mapOf(
                    "firebase_screen" to "event",
                    "post_id" to id.toString()
                )
            )
        }
    }

    // Shows the page progress for a second without reloading anything.
    fun fakeUpdating() {
        viewModelScope.launch {
            _pageProgress.emit(true)
            delay(DELAY_1000)
            // Turns progress off unconditionally, so it also hides a spinner that onStart may have
            // turned on during the delay.
            _pageProgress.emit(false)
        }
    }
}
