/*
 * Holds prediction answers: home and away as integers, the others as strings or a string list,
 * each null unless set.
 */
package ru.syvevo.domain.model.contests

data class UIContestPredictionPayload(
    val home: Int? = null,
    val away: Int? = null,
    val exactScore: String? = null,
    val penalty: String? = null,
    val redCards: String? = null,
    val corners: String? = null,
    val yellowCards: String? = null,
    val shotsTarget: String? = null,
    val goals: List<String>? = null
)
