/*
 * Lists the event kinds a timeline entry can carry, from goals and cards to period ends.
 */
package ru.syvevo.domain.model.timeline

enum class UITimelineEventType {
    GOAL,
    ASSIST,
    SUBSTITUTION,
    PENALTY_SCORED,
    PENALTY_MISSED,
    YELLOW_CARD,
    SECOND_YELLOW_CARD,
    RED_CARD,
    END_1ST_HALF,
    END_2ND_HALF,
    END_1ST_EXTRA,
    END_2ND_EXTRA,
    OWN_GOAL,
    NOTHING
}
