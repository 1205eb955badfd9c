/*
 * Holds the tournament tables of the current event for the table tab, plus a one-second pretend
 * refresh signal. The screen pushes an event model in through getTables and collects
 * tournamentTables; fakeUpdating emits true, waits DELAY_1000, then emits false on
 * fakeUpdatingProcess.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table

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
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager

@KoinViewModel
class TournamentTableTabViewModel(
    private val errorManager: ErrorManager,
    private val errorHandlerUseCase: ErrorHandlerUseCase
) : BaseViewModel() {

    private val _tournamentTables: MutableStateFlow<UITournamentTables?> = MutableStateFlow(null)
    val tournamentTables: StateFlow<UITournamentTables?> = _tournamentTables.asStateFlow()

    private val _slug: MutableStateFlow<String> = MutableStateFlow("")

    // fake updating process
    // it indicates when updating process is finished or runs
    private val _fakeUpdatingProcess: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    private val _emptyTable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val emptyTable: StateFlow<Boolean> = _emptyTable.asStateFlow()

    fun getTables(uiEventModel: UIEventModel?) {
        // A null event and an event with no table both clear the state to null; setting a value
        // equal to the current one does not notify collectors again.
        _tournamentTables.value = uiEventModel?.table
    }

    fun fakeUpdating() {
        // Each call starts its own coroutine, so overlapping calls can interleave their true and
        // false emissions. The shared flow keeps no replay, so a collector that subscribes late
        // misses values already emitted.
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }

}
