/*
 * Mutable Serializable holder of playoff, stage and team ids, with every field null until set.
 */
package ru.syvevo.domain.model.contests

import java.io.Serializable

data class ContestUpdatePlayoffGridBetBody(
    var playoffId: Long? = null,
    var stageId: Long? = null,
    var firstTeamId: Long? = null,
    var secondTeamId: Long? = null,
    var winnerTeamId: Long? = null,
) : Serializable
