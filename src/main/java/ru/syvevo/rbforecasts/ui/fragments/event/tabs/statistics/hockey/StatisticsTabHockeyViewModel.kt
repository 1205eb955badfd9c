/*
 * Holds the hockey statistics for one event and keeps them updated while the event is live.
 * getStatusHockey must run first: it sets the live flag and fills the statistics flow from the
 * event model. Every subscription method returns early while that flag is false. update
 * resubscribes to the stats feed and starts one collector that overwrites the statistics with each
 * incoming hockey payload. close cancels that collector and unsubscribes, and fakeUpdating only
 * toggles a separate progress flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.hockey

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

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.isLive
import ru.syvevo.domain.model.event.stats.UIStatsHockey
import ru.syvevo.domain.model.event.stats.hockey
import ru.syvevo.domain.usecases.ObserveStatsUpdatesUseCase
import ru.syvevo.domain.usecases.SubscribeStatsUseCase
import ru.syvevo.domain.usecases.UnsubscribeStatsUseCase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class StatisticsTabHockeyViewModel(
    private val subscribeStatsUseCase: SubscribeStatsUseCase,
    private val unsubscribeStatsUseCase: UnsubscribeStatsUseCase,
    private val observeStatsUpdatesUseCase: ObserveStatsUpdatesUseCase,
) : BaseViewModel() {
    /**
     * Set only by getStatusHockey and false until then, so subscribe, unsubscribe and
     * observeStatsUpdates do nothing before that call.
     */
    private var isLive: Boolean = false
    /**
     * Holds at most one collector: observeStatsUpdates cancels the previous job before replacing
     * it, and close cancels and clears it.
     */
    private var observeStatsJob: Job? = null

    /**
     * Has no replay, so a collector sees only values emitted after it starts collecting.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    private val _statsHockey = MutableStateFlow<UIStatsHockey?>(null)
    val statsHockey: StateFlow<UIStatsHockey?> = _statsHockey.asStateFlow()

    fun getStatusHockey(uiEventModel: UIEventModel?) {
        isLive = uiEventModel?.isLive == true
        // Becomes null when the model or its stats are missing, and collectors then receive null.
        _statsHockey.value = uiEventModel?.stats?.hockey()
    }

    fun fakeUpdating() {
        // Emits true, waits DELAY_1000, then emits false; each call launches its own coroutine, so
        // overlapping calls can interleave their values.
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }

    fun update(id: Int, eventSportEeid: Int) {
        // Unsubscribing first keeps repeated updates from stacking subscriptions, though each call
        // launches its own coroutine.
        unsubscribe(id, eventSportEeid)
        subscribe(id, eventSportEeid)
        observeStatsUpdates()
    }

    fun close(id: Int, eventSportEeid: Int) {
        // The collector is cancelled before unsubscribing, so no late payload overwrites the
        // statistics after closing.
        observeStatsJob?.cancel()
        observeStatsJob = null
        unsubscribe(id, eventSportEeid)
    }

    fun subscribe(id: Int, eventSportEeid: Int) {
        if (!isLive) return
        viewModelScope.launch {
            subscribeStatsUseCase(id, eventSportEeid)
        }
    }

    fun unsubscribe(id: Int, eventSportEeid: Int) {
        if (!isLive) return
        viewModelScope.launch {
            unsubscribeStatsUseCase(id, eventSportEeid)
        }
    }

    private fun observeStatsUpdates() {
        if (!isLive) return
        observeStatsJob?.cancel()
        observeStatsJob = viewModelScope.launch {
            // Each emission replaces the whole statistics value, and the other two callbacks
            // passed here do nothing.
            observeStatsUpdatesUseCase.invoke().subscribe(
                this,
                { _statsHockey.value = it.hockey() },
                { },
                { },
            )
        }
    }
}
