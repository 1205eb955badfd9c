/*
 * All filter items and the already chosen ones, matched by id.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types

import ru.syvevo.domain.model.bonus.UIFilterItem

data class FilterTypesParam(
     val filters:List<UIFilterItem>,
     var  filteredTypes: List<UIFilterItem>,
)
