/*
 * Holds the selection state for the bookmaker filter sheet. At construction it marks each item of
 * params.filters as selected when its id appears in params.filteredBookmakers, and publishes that
 * list through bookmakersList. changeFilterState toggles one item by id and then refreshes both
 * flags, while resetFilters clears every selection. Properties initialise top to bottom, so
 * filters must come before the list, and the list before the opening flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class FilterBookmakersViewModel(
    private val metric: Metric,
    private val params: FilterBookmakersParam
) : BaseViewModel() {

    private val filters = params.filters

    /**
     * Built from filters, so that property has to stay declared above this one or it would still
     * be unset when this runs.
     */
    private val _bookmakersList: MutableStateFlow<List<UIFilterItem>> = MutableStateFlow(getBookmakersWithFiltersApplied())
    val bookmakersList: StateFlow<List<UIFilterItem>> = _bookmakersList
        .asStateFlow()

    /**
     * Read once from the opening list and never updated, so it remembers whether the sheet opened
     * with any selection.
     */
    private var isAnyItemFiltered = bookmakersList.value.any { it.isSelected }
    private val _isFilteredAnyItem: MutableStateFlow<Boolean> = MutableStateFlow(isAnyItemFiltered)
    val isFilteredAnyItem = _isFilteredAnyItem.asStateFlow()

    /**
     * Starts equal to the opening flag but afterwards tracks only the current selection.
     */
    private val _isNeedResetFilter: MutableStateFlow<Boolean> = MutableStateFlow(isAnyItemFiltered)
    val isNeedResetFilter = _isNeedResetFilter.asStateFlow()

    fun getSelectedBookmaker(): List<UIFilterItem> {
        return bookmakersList.value.filter { it.isSelected }
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    fun changeFilterState(id: Int) {
        // For ids 1, 2 and 3 with 2 selected, changeFilterState(2) deselects 2 and keeps 1 and 3
        // as they are. An unknown id yields an equal list, so collectors get no new value.
        _bookmakersList.value = bookmakersList.value.map {
            if (it.id == id) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it
            }
        }

        _isNeedResetFilter.value = bookmakersList.value.any { it.isSelected }
        checkIsAnyItemFiltered()
    }

    fun resetFilters() {
        _bookmakersList.value = bookmakersList.value.map { it.copy(isSelected = false) }
        _isNeedResetFilter.value = false
    }

    private fun checkIsAnyItemFiltered() {
        // Stays true once the sheet opened with a selection. For example, opening with 2 selected
        // and toggling 2 off leaves this true while the reset flag turns false.
        _isFilteredAnyItem.value = bookmakersList.value.any { it.isSelected } || isAnyItemFiltered
    }

    private fun getBookmakersWithFiltersApplied(): List<UIFilterItem> {
        // Matching is by id only, so chosen entries with ids absent from filters are ignored, and
        // duplicate ids change nothing.
        val selectedBookmakerIds = params.filteredBookmakers.map { it.id }
        return filters.map {
            it.copy(isSelected = it.id in selectedBookmakerIds)
        }
    }
}
