/*
 * Keeps the UI state for a football tournament table tab as flows that a screen collects.
 * getTables copies the table from an event model into tournamentTables, and setTypeFilter replaces
 * the selected table type, which starts at COMPLETE. fakeUpdating pulses a loading signal, true
 * and then false after DELAY_1000, on a shared flow. All writes happen on the view model's own
 * state, with coroutines run in viewModelScope.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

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
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.toStateData
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.bottomsheet.TableTypeFilterData

@KoinViewModel
class TournamentTableFootballTabViewModel(
    private val errorManager: ErrorManager,
    private val errorHandlerUseCase: ErrorHandlerUseCase
) : BaseViewModel() {

    private val _tournamentTables = MutableStateFlow<UITournamentTables?>(null)
    val tournamentTables: StateFlow<UITournamentTables?> = _tournamentTables.asStateFlow()
    private val _slug = MutableStateFlow("")

    /**
     * With no replay, a collector that subscribes after an emission misses it, so a screen that
     * starts collecting mid-pulse sees only the closing false.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    private val _emptyTable = MutableStateFlow(false)
    val emptyTable: StateFlow<Boolean> = _emptyTable.asStateFlow()

    private val _tableTypeFilterData =
        MutableStateFlow(StateData(TableTypeFilterData.COMPLETE))
    val tableTypeFilterData: StateFlow<StateData<TableTypeFilterData>> =
        _tableTypeFilterData.asStateFlow()

    /**
     * A null event model or a model without a table resets the state to null.
     */
    fun getTables(uiEventModel: UIEventModel?) {
        _tournamentTables.value = uiEventModel?.table
    }

    /**
     * Each call launches its own coroutine, so two calls less than DELAY_1000 apart emit true,
     * true, false, false.
     */
    fun fakeUpdating() {
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }

    fun setTypeFilter(data: TableTypeFilterData) {
        viewModelScope.launch {
            _tableTypeFilterData.emit(data.toStateData())
        }
    }
}
