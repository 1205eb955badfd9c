/*
 * Holds the match timeline for the review tab and drives a short fake "updating" signal for
 * matches that are not live. connectWebSocket picks the path by status: LIVE subscribes to the
 * timeline channel and starts collecting updates, while any other status only pulses
 * fakeUpdatingProcess. Both setTimeline and the live collector overwrite currentTimelineList and
 * publish a copy to matchReview. The isObservingTimelines flag stops a second collector from
 * starting and is cleared on error so a later connect can restart it.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ObserveTimelinesUpdatesUseCase
import ru.syvevo.domain.usecases.SubscribeTimelineUseCase
import ru.syvevo.domain.usecases.UnsubscribeTimelineUseCase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager

@KoinViewModel
class MatchReviewViewModel(
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val observeTimelinesUpdatesUseCase: ObserveTimelinesUpdatesUseCase,
    private val subscribeTimelineUseCase: SubscribeTimelineUseCase,
    private val unsubscribeTimelineUseCase: UnsubscribeTimelineUseCase,
    private val errorManager: ErrorManager
) : BaseViewModel() {
    
    /**
     * Null means no non-empty timeline has been published yet.
     */
    private val _matchReview = MutableStateFlow<List<UIMatchReview>?>(null)
    val matchReview: StateFlow<List<UIMatchReview>?> = _matchReview.asStateFlow()
    
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a
     * collector that subscribes later misses earlier pulses.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    /**
     * Хранит текущее состояние списка таймлайн событий
     */
    private var currentTimelineList = mutableListOf<UIMatchReview>()

    /**
     * Отмечает, что наблюдение за обновлениями timeline уже запущено
     */
    private var isObservingTimelines = false
    
    /**
     * Подключение к WebSocket для live обновлений
     */
    fun connectWebSocket(newStatus: UIStatus, id: Int, eventSportEeid: Int) {
        // Only LIVE opens a subscription. Every other status just runs the fake pulse.
        when (newStatus) {
            UIStatus.LIVE -> {
                // The subscribe call runs in its own coroutine, so collection below may begin
                // before it finishes.
                subscribe(id, eventSportEeid)
                observeLineupUpdates()
            }
            else -> fakeUpdating()
        }
    }
    
    private fun subscribe(matchId: Int, sportId: Int) {
        viewModelScope.launch {
            subscribeTimelineUseCase.invoke(matchId, sportId)
        }
    }
    
    fun unsubscribe(id: Int, eventSportEeid: Int) {
        viewModelScope.launch { 
            unsubscribeTimelineUseCase.invoke(id, eventSportEeid) 
        }
    }
    
    fun setTimeline(timelines: List<UIMatchReview>) {
        viewModelScope.launch {
            if (timelines.isNotEmpty()) {
                // Once a list is stored, a shorter one is ignored. With 5 items stored, an
                // incoming 3 is dropped, while an incoming 5 or 7 replaces them. Empty input is
                // always ignored.
                if (currentTimelineList.isEmpty() || timelines.size >= currentTimelineList.size) {
                    currentTimelineList.clear()
                    currentTimelineList.addAll(timelines)
                    // A copy is published, so later clear and addAll calls cannot change a value
                    // already emitted.
                    _matchReview.value = currentTimelineList.toList()
                }
            }
        }
    }
    
    /**
     * Подписывается на real-time обновления timeline событий
     */
    private fun observeLineupUpdates() {
        // Repeated LIVE connects share one collector instead of stacking duplicates.
        if (isObservingTimelines) return
        isObservingTimelines = true
        viewModelScope.launch {
            observeTimelinesUpdatesUseCase.invoke().subscribe(
                viewModelScope,
                onSuccess = { timelines ->
                    if (!timelines.isNullOrEmpty()) {
                        // Unlike setTimeline, live updates replace the list whatever their size.
                        currentTimelineList.clear()
                        currentTimelineList.addAll(timelines)
                        _matchReview.value = currentTimelineList.toList()
                    }
                },
                onError = { error ->
                    // The failed observation has ended, so the next connect may start it again.
                    isObservingTimelines = false
                    // Обработка ошибки подписки на timeline события
                    error.let {
                        val uiError = errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS)
                        setApiException.emit(uiError)
                    }
                }
            )
        }
    }
    
    /**
     * Имитация обновления данных для неактивных матчей
     */
    fun fakeUpdating() {
        // Each call launches a separate pulse, so overlapping calls can interleave their true and
        // false emissions.
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000) // Имитация обновления
            _fakeUpdatingProcess.emit(false)
        }
    }
}
