/*
 * Holds the editable filter-type selection. At creation, each item of params.filters is copied
 * with isSelected set when its id is in params.filteredTypes, and the list and an any-selected
 * flag are exposed as state flows. Toggles and resets replace the list with copies and update the
 * flag, and onAcceptButtonClick returns the selected items.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class FilterTypesViewModel(
    private val metric: Metric,
    private val params: FilterTypesParam
) : BaseViewModel() {
    private val filters = params.filters

    /**
     * Must stay below filters, since property initializers run in order and the builder reads it.
     */
    private val _bonusesList = MutableStateFlow(getBonusesWithFiltersApplied())
    val bonusesList: StateFlow<List<UIFilterItem>> = _bonusesList.asStateFlow()

    /**
     * Only seeds the flag below and is never updated afterwards.
     */
    private var isAnyItemFiltered = bonusesList.value.any { it.isSelected }

    private val _isFilteredAnyItem = MutableStateFlow(isAnyItemFiltered)
    val isFilteredAnyItem: StateFlow<Boolean> = _isFilteredAnyItem.asStateFlow()

    fun onAcceptButtonClick() = bonusesList.value.filter { it.isSelected }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    fun resetFilters() {
        _bonusesList.value = bonusesList.value.map { it.copy(isSelected = false) }
        _isFilteredAnyItem.value = false
    }

    fun changeFilterState(id: Int) {
        // Example: toggling id 3 in [1 off, 3 off] gives [1 off, 3 on], and an unknown id leaves
        // every item unchanged.
        _bonusesList.value = bonusesList.value.map {
            if (it.id == id) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it
            }
        }

        checkIsAnyItemFiltered()
    }

    // Marks the filters that were already chosen as selected
    private fun getBonusesWithFiltersApplied(): List<UIFilterItem> {
        val filteredIds = params.filteredTypes.map { it.id }

        return filters.map {
            it.copy(isSelected = it.id in filteredIds)
        }
    }

    private fun checkIsAnyItemFiltered() {
        _isFilteredAnyItem.value = bonusesList.value.any { it.isSelected }
    }
}
