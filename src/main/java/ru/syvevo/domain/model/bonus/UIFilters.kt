/*
 * Groups the bookmaker filter entries and the type filter entries into one value.
 */
package ru.syvevo.domain.model.bonus

data class UIFilters(
    val bookmakers: List<UIFilterItem>,
    val types: List<UIFilterItem>,
)
