/*
 * Bundles the constructor inputs that FilterViewModel copies into its own properties when it is
 * created.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus

import ru.syvevo.domain.model.bonus.UIFilterItem

data class FiltersParams(
    val filteredName: FilterTypeEnum?,
    val filters: List<UIFilterItem>,
    val filteredBookmaker: Boolean,
    val filteredTypes: Boolean,
)
