/*
 * Exposes the filter list and flags passed in through FiltersParams to a filter screen, and turns
 * the screen's accepted selection into a result list plus an analytics event.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class FilterViewModel(
    private val metric: Metric,
    params: FiltersParams
) : BaseViewModel() {

    val filters = params.filters
    var filteredBookmaker = params.filteredBookmaker
    var filteredTypes = params.filteredTypes
    val filteredName = params.filteredName

    fun onAcceptButtonClick(
        adapterItems: List<UIFilterItem>,
        typeEnum: FilterTypeEnum,
    ): List<UIFilterItem> {
        // Keeps the selected items in adapter order; an empty selection still logs an event and
        // returns an empty list.
        val selectedItems = adapterItems.filter { it.isSelected }
        val selectedItemNames = selectedItems.map { it.name }
        metric.logEvent(
            "section_selected",
            mapOf(
                "sender" to typeEnum.event,
                "section" to selectedItemNames.toString(),
                "form_action" to "click"
            )
        )
        return selectedItems
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
