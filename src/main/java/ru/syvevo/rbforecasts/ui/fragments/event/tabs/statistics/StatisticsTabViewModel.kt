/*
 * Publishes a temporary updating state as a hot boolean stream that the statistics tab can
 * observe.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class StatisticsTabViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * a value emitted with no collector is dropped.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    // Signals a short updating phase: true, then false after one second.
    fun fakeUpdating() {
        // If the view model is cleared during the delay, false is never emitted, and overlapping
        // calls can interleave their values.
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }
}
