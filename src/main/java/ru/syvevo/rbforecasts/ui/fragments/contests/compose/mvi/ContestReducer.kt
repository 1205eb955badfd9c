package ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi

import ru.syvevo.uiCompose.components.ChipModel

fun filterChipsByIDs(chips: List<ChipModel>, ids: List<Int>): List<ChipModel> {
    // Ids become Long to match the chip ids. Duplicates collapse, and the result keeps the chips'
    // order, not the ids' order.
    val idSet = ids.map(Int::toLong).toSet()
    return chips.filter {
        it.id in idSet
    }
}

/**
 * Обновляет список чипов в глобальном состоянии.
 * Если чип с targetId найден, его нужно отметить как selected,
 * все остальные чипы устанавливаем как unselected.
 */

fun updateSelection(list: List<ChipModel>, targetId: Long): List<ChipModel> {
    // If no chip has targetId, every chip ends unselected.
    return list.map { chip ->
        chip.copy(isSelected = chip.id == targetId)
    }
}
