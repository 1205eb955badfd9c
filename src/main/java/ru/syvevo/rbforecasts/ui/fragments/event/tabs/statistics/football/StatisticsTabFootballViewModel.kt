/*
 * Holds football statistics for one event screen and keeps them current from pushed updates.
 * getStats seeds the state from the event's embedded stats and, for a non-zero id, subscribes on
 * the server and starts collecting updates; update repeats that pair, and close stops collecting
 * and unsubscribes. Only one collector job runs at a time, because observeStatsUpdates cancels the
 * previous one. A pushed update replaces the shown stats only when it is non-empty and has at
 * least one non-zero figure, so blank pushes never clear existing data.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.football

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
import ru.syvevo.domain.model.event.stats.football
import ru.syvevo.domain.model.event.stats.UIStatsFootball
import ru.syvevo.domain.usecases.ObserveStatsUpdatesUseCase
import ru.syvevo.domain.usecases.SubscribeStatsUseCase
import ru.syvevo.domain.usecases.UnsubscribeStatsUseCase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class StatisticsTabFootballViewModel(
    private val subscribeStatsUseCase: SubscribeStatsUseCase,
    private val unsubscribeStatsUseCase: UnsubscribeStatsUseCase,
    private val observeStatsUpdatesUseCase: ObserveStatsUpdatesUseCase,
): BaseViewModel() {

    /**
     * Has no replay, so a collector that starts after an emission never sees that value.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    private val _statsFootball = MutableStateFlow<UIStatsFootball?>(null)
    val statsFootball: StateFlow<UIStatsFootball?> = _statsFootball.asStateFlow()

    private var observeStatsJob: Job? = null

    private var isLive: Boolean = false

    fun getStats(uiEventModel: UIEventModel?) {
        isLive = uiEventModel?.isLive ?: false
        val stats = uiEventModel?.stats
        _statsFootball.value = stats?.football()

        // Both a null event and an id of 0 count as no event, so nothing is subscribed or
        // observed.
        uiEventModel.takeIf { it != null && it.id != 0 }?.let { e ->
            subscribe(e.id, e.eventSportEeid)
            observeStatsUpdates()
        }
    }

    // Shows an updating state for one second without reloading the data
    fun fakeUpdating() {
        // Each call starts its own coroutine, so overlapping calls can interleave their true and
        // false emissions.
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }

    fun update(id: Int, eventSportEeid: Int) {
        if (id == 0) return
        subscribe(id, eventSportEeid)
        observeStatsUpdates()
    }

    fun close(id: Int, eventSportEeid: Int) {
        if (id == 0) return
        // Cancelling first stops updates from being applied while the asynchronous unsubscribe is
        // still running.
        observeStatsJob?.cancel()
        observeStatsJob = null
        unsubscribe(id, eventSportEeid)
    }

    fun subscribe(id: Int, eventSportEeid: Int) {
        if (id == 0) return
        // The call is launched, so this returns before the server subscription completes.
        viewModelScope.launch {
            subscribeStatsUseCase(id, eventSportEeid)
        }
    }

    fun unsubscribe(id: Int, eventSportEeid: Int) {
        if (id == 0) return
        viewModelScope.launch {
            unsubscribeStatsUseCase(id, eventSportEeid)
        }
    }

    private fun observeStatsUpdates() {
        // Cancelling the previous job keeps repeated update calls from leaving two collectors
        // writing the same state.
        observeStatsJob?.cancel()
        observeStatsJob =
        viewModelScope.launch {
            observeStatsUpdatesUseCase()
                .subscribe(this, {
                    if (!it.isEmpty) {
                        val football = it.football()
                        if (football != null && football.hasData()) {
                            _statsFootball.value = football
                        }
                    }
                }, {

                }, {

                })
        }

    }

    /**
     * Example: all counters at 0 with xg "0.0" and "0" gives false, so the update is dropped,
     * while a single home corner of 1 gives true.
     */
    private fun UIStatsFootball.hasData(): Boolean =
        attacks.home > 0 || attacks.away > 0 ||
        corners.home > 0 || corners.away > 0 ||
        fouls.home > 0 || fouls.away > 0 ||
        possession.home > 0 || possession.away > 0 ||
        shots.home > 0 || shots.away > 0 ||
        yellowcards.home > 0 || yellowcards.away > 0 ||
        redcards.home > 0 || redcards.away > 0 ||
        saves.home > 0 || saves.away > 0 ||
        passes.home > 0 || passes.away > 0 ||
        (xg.home != "0.0" && xg.home != "0" && xg.home.isNotEmpty()) ||
        (xg.away != "0.0" && xg.away != "0" && xg.away.isNotEmpty())
}
