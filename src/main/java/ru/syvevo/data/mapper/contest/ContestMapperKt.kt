/*
 * Converts playoff grid bets in both directions. Response DTOs become domain bets, and domain bet
 * bodies become request DTOs. JvmName sets the JVM class that holds these top-level functions to
 * ContestMapperKt, and that is the name Java callers must use.
 */
@file:JvmName("ContestMapperKt")

package ru.syvevo.data.mapper.contest

import ru.syvevo.domain.model.contests.ContestPlayoffGridBet
import ru.syvevo.domain.model.contests.ContestPlayoffGridBetBody
import ru.syvevo.domain.model.contests.ContestPlayoffGridBets
import ru.syvevo.domain.model.contests.ContestUpdatePlayoffGridBetBody
import ru.syvevo.domain.model.contests.PlayoffGridBet
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetBodyDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetsDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestUpdatePlayoffGridBetBodyDto
import ru.syvevo.entities.response.contests.newApi.contests.PlayoffGridBetDto

/**
 * Converts each bet in list order through toPlayoffGridBet, keeping the same count.
 */
fun ContestPlayoffGridBetsDto.toContestPlayoffGridBets(): ContestPlayoffGridBets =
    ContestPlayoffGridBets(
        data = data.map { it.toPlayoffGridBet() },
    )

/**
 * Copies all fourteen fields directly, including the team ids, the winner and the processing
 * state. No defaults are applied, so nulls pass through.
 */
fun PlayoffGridBetDto.toPlayoffGridBet(): PlayoffGridBet =
    PlayoffGridBet(
        id = id,
        competitionId = competitionId,
        integrationId = integrationId,
        userId = userId,
        playoffId = playoffId,
        stageId = stageId,
        firstTeamId = firstTeamId,
        secondTeamId = secondTeamId,
        winnerTeamId = winnerTeamId,
        points = points,
        isProcessed = isProcessed,
        createdAt = createdAt,
        updatedAt = updatedAt,
        userUpdatedAt = userUpdatedAt,
    )

/**
 * Wraps one bet, and a null data stays null.
 */
fun ContestPlayoffGridBetDto.toContestPlayoffGridBet(): ContestPlayoffGridBet =
    ContestPlayoffGridBet(
        data = data?.toPlayoffGridBet(),
    )

/**
 * Builds the body for creating a bet, including competitionId. This function and the next share a
 * name, and Kotlin picks one by receiver type.
 */
fun ContestPlayoffGridBetBody.toContestPlayoffGridBetBodyDto(): ContestPlayoffGridBetBodyDto =
    ContestPlayoffGridBetBodyDto(
        competitionId = competitionId,
        playoffId = playoffId,
        stageId = stageId,
        firstTeamId = firstTeamId,
        secondTeamId = secondTeamId,
        winnerTeamId = winnerTeamId,
    )

/**
 * The update body has no competitionId. It carries only the playoff, stage, both teams and the
 * chosen winner.
 */
fun ContestUpdatePlayoffGridBetBody.toContestPlayoffGridBetBodyDto(): ContestUpdatePlayoffGridBetBodyDto =
    ContestUpdatePlayoffGridBetBodyDto(
        playoffId = playoffId,
        stageId = stageId,
        firstTeamId = firstTeamId,
        secondTeamId = secondTeamId,
        winnerTeamId = winnerTeamId,
    )
