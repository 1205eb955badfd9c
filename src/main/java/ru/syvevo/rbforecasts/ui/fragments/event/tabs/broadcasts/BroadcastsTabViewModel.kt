/*
 * Loads the broadcast timeline for one odds event and exposes it to the UI through state and
 * shared flows. Construction starts a first load without key events and then listens for the error
 * manager's reload signal, which repeats the last load. Each load first emits the empty flag and
 * skips the request when the event id is -1. Results, errors and progress then flow through the
 * use case's subscribe callbacks. A server error re-runs the request with a repeat count of 2.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.broadcasts.UIBroadcast
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetTimelineForBroadcastsUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry

@KoinViewModel
class BroadcastsTabViewModel(
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getTimelineForBroadcastsUseCase: GetTimelineForBroadcastsUseCase,
    private val metric: Metric,
    val uiOddsEvent: UIOddsEvent,
    private val errorManager: ErrorManager
) : BaseViewModel() {
    private var isLogShowBlock: Boolean = false
    /**
     * Stored by setBroadcasts so that a reload signal repeats the same key-events choice.
     */
    private var lastIsKeyEvents: Boolean = false

    /**
     * Null means nothing is loaded yet, the list was cleared before a page update, or the last
     * load failed.
     */
    private val _broadcasts = MutableStateFlow<List<UIBroadcast>?>(null)
    val broadcasts = _broadcasts.asStateFlow()

    private val _pageProgress = MutableStateFlow(false)
    val pageProgress = _pageProgress.asStateFlow()

    /**
     * A shared flow with no replay, so a value emitted while nobody collects is dropped.
     */
    private val _emptyBroadcasts = MutableSharedFlow<Boolean>()
    val emptyBroadcasts = _emptyBroadcasts.asSharedFlow()

    fun setBroadcasts(isKeyEvents: Boolean, needToUpdatePage: Boolean = false) {
        lastIsKeyEvents = isKeyEvents
        viewModelScope.launch {
            // Emitted on every call: true for id -1, false otherwise, before any request starts.
            _emptyBroadcasts.emit(uiOddsEvent.id == -1)
            if (uiOddsEvent.id != -1)
                getBroadcasts(isKeyEvents, needToUpdatePage)

        }
    }

    private fun getBroadcasts(isKeyEvents: Boolean, needToUpdatePage: Boolean, repeatCount: Long = 0) {
        // The clear runs in its own coroutine, separately from the request below.
        if (needToUpdatePage) {
            viewModelScope.launch {
                _broadcasts.emit(null)
            }
        }
        getTimelineForBroadcastsUseCase(
            uiOddsEvent.sportId,
            uiOddsEvent.id.toLong(),
            isKeyEvents,
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope,
            { broadcast ->
                if (broadcast != null && broadcast.isEmpty())
                    _emptyBroadcasts.emit(true)
                else
                    _broadcasts.emit(broadcast)
                _pageProgress.emit(false)
                setApiException.emitIfRetry(repeatCount)
            },
            { err ->
                val exception = errorHandlerUseCase(err, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) { ex ->
                    // Server errors trigger a repeated request
                    if (ex == ExceptionType.SERVER_ERROR) {
                        // The retry keeps the original flags, so a page update clears the list
                        // again, and passes repeat count 2.
                        getBroadcasts(
                            isKeyEvents,
                            needToUpdatePage,
                            2L
                        )
                    }
                }
                // These steps run for every error, including one for which the handler callback
                // has already started a retry.
                setApiException.emit(exception)
                _broadcasts.emit(null)
                _pageProgress.emit(false)
                _emptyBroadcasts.emit(true)

            },
            {
                _pageProgress.emit(true)
            })
    }

    /**
     * The first load without key events runs before the reload listener is attached.
     */
    init {
        setBroadcasts(false)
        reloadData()
    }

    fun logCheckInfo(isChecked: Boolean) {
        viewModelScope.launch {
            val action = if (isChecked) "on" else "off"
            // For example, checking the section on event 42 logs post_id "42", sender "broadcast"
            // and section "on".
            val keySettings: Map<String, String> = mapOf(
                "post_id" to uiOddsEvent.id.toString(),
                "sender" to "broadcast",
                "section" to action
            )
            metric.logEvent("section_selected", keySettings)
        }
    }

    // Shows the progress indicator for a second without loading anything
    fun fakeUpdating() {
        viewModelScope.launch {
            _pageProgress.emit(true)
            delay(DELAY_1000)
            _pageProgress.emit(false)
        }
    }

    /**
     * The collector runs in viewModelScope, so reload signals are handled until the ViewModel is
     * cleared.
     */
    private fun reloadData() {
        viewModelScope.launch {
            // Every reload signal loads with the isKeyEvents value chosen last.
            errorManager.reloadData.subscribe {
                setBroadcasts(lastIsKeyEvents)
            }
        }
    }

}
