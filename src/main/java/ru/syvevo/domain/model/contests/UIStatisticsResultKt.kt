/*
 * Extensions over UIStatisticsResult that collect its non-null items in a fixed order and find one
 * by name.
 */
@file:JvmName("UIStatisticsResultKt")

package ru.syvevo.domain.model.contests

fun UIStatisticsResult.getStatisticItems(): List<UIStatisticResultItem> {
    return listOfNotNull(
        corners,
        penalty,
        redCards,
        exactScore,
        shotsTarget,
        yellowCards
    )
}

fun UIStatisticsResult.getStatisticResultItem(name: String?): UIStatisticResultItem? {
    // The first match in that fixed order wins, and null comes back when nothing matches.
    return getStatisticItems().firstOrNull {
        it.name == name
    }
}
