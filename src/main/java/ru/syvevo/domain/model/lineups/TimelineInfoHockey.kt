/*
 * Holds hockey Actions counts that Legends.checkUsageHockey turns into flags.
 */
package ru.syvevo.domain.model.lineups

data class TimelineInfoHockey(
    val goal: Actions,
    val penalty: Actions,
    val missedPenalty: Actions,
    val assist: Actions
)
