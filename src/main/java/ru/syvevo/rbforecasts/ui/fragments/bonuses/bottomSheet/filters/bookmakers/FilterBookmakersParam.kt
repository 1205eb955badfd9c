/*
 * Carries every bookmaker filter item plus those already chosen.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers

import ru.syvevo.domain.model.bonus.UIFilterItem

data class FilterBookmakersParam(
    val filters: List<UIFilterItem>,
    var filteredBookmakers: List<UIFilterItem>
)
