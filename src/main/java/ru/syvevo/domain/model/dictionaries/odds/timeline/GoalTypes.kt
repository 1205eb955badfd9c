/*
 * Fixed GoalType values with Russian display names; UNDEFINED uses id -1.
 */
package ru.syvevo.domain.model.dictionaries.odds.timeline

object GoalTypes {
    val UNDEFINED = GoalType(-1, "undefined")

    val POWERPLAY = GoalType(1, "В большинстве")

    val EMPTYNET = GoalType(2, "В пустые ворота")

    val SHORTHANDED = GoalType(3, "В меньшинстве")

}
