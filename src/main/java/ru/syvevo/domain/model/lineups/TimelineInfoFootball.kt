/*
 * Holds one football timeline entry for a player: participation for entering and leaving, card
 * booleans, and Actions counts that Legends.checkUsage reads.
 */
package ru.syvevo.domain.model.lineups

data class TimelineInfoFootball(
    val enter: UILineupParticipation,
    val exit: UILineupParticipation,
    val isYellowCard: Boolean,
    val isRedCard: Boolean,
    val isSecondYellowCard: Boolean,
    val goal: Actions,
    val autoGoal: Actions,
    val missedPenalty: Actions,
    val goalPass: Actions,
    val beatenPenalty: Actions,
    val penalty: Actions,
    val passPenalty: Actions
)
