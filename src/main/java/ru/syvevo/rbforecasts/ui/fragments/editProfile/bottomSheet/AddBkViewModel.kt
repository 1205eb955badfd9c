/*
 * Holds the selection state for a bookmaker picker. The list starts with each bookmaker marked
 * selected when its id appears among the already-added ones. Toggles and resets replace the whole
 * list and then recompute two boolean flows. isAnyItemFiltered records only whether the starting
 * list had a selection and is never updated.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class AddBkViewModel(
    private val metric: Metric,
    private val params: AddBookmakersParam
) : BaseViewModel() {
    private val bookmakers: List<UIBookmaker> = params.bookmakers

    private val _bookmakersList = MutableStateFlow(getBookmakersWithFiltersApplied())
    val bookmakersList: StateFlow<List<UIBookmaker>> = _bookmakersList.asStateFlow()

    /**
     * Declared after _bookmakersList because its initializer reads bookmakersList.value, which is
     * set only once the earlier properties are initialized.
     */
    private var isAnyItemFiltered = bookmakersList.value.any { it.isSelected }

    private val _isFilteredAnyItem = MutableStateFlow(isAnyItemFiltered)
    val isFilteredAnyItem: StateFlow<Boolean> = _isFilteredAnyItem.asStateFlow()

    private val _isNeedResetFilter = MutableStateFlow(isAnyItemFiltered)
    val isNeedResetFilter: StateFlow<Boolean> = _isNeedResetFilter.asStateFlow()

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    fun getSelectedBookmaker(): List<UIBookmaker> {
        return bookmakersList.value.filter { it.isSelected }
    }

    /**
     * Only items whose id matches flip. An unknown id leaves the list unchanged, but both flags
     * are still recomputed.
     */
    fun changeBkState(id: Int) {
        _bookmakersList.value = bookmakersList.value.map {
            if (it.id == id) {
                it.copy(isSelected = !it.isSelected)
            } else it
        }
        _isNeedResetFilter.value = bookmakersList.value.any { it.isSelected }
        checkIsAnyItemFiltered()
    }

    fun resetFilters() {
        _bookmakersList.value = bookmakersList.value.map { it.copy(isSelected = false) }
        _isNeedResetFilter.value = false
        checkIsAnyItemFiltered()
    }

    private fun checkIsAnyItemFiltered() {
        // Example: the picker opens with one added bookmaker, and deselecting it leaves nothing
        // selected, yet this stays true because the starting flag was true.
        _isFilteredAnyItem.value = bookmakersList.value.any { it.isSelected } || isAnyItemFiltered
    }

    private fun getBookmakersWithFiltersApplied(): List<UIBookmaker> {
        // Both sides are compared as Long, and membership is a linear scan of this list for each
        // bookmaker.
        val addedBookmakersIds = params.addedBookmakers.map { it.id.toLong() }

        return bookmakers.map { it.copy(isSelected = it.id.toLong() in addedBookmakersIds) }
    }
}
