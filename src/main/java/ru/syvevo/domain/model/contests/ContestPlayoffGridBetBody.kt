/*
 * Holds a competition id plus playoff, stage and team ids for a bet; every field is mutable and
 * nullable.
 */
package ru.syvevo.domain.model.contests

import java.io.Serializable

data class ContestPlayoffGridBetBody(
    var competitionId: String? = null,
    var playoffId: Long? = null,
    var stageId: Long? = null,
    var firstTeamId: Long? = null,
    var secondTeamId: Long? = null,
    var winnerTeamId: Long? = null,
) : Serializable
