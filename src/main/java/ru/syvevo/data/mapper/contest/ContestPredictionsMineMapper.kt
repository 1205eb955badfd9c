/*
 * Maps the response holding the current user's predictions in one competition into UI models.
 * transform copies the top-level fields, then sends each prediction and each scored forecast
 * through its private helper. transformPrediction builds the payload and the result snapshot, and
 * it calls toSnapshotItem for each snapshot category. Null lists become empty lists, so the UI
 * model always gets lists, while absent nested objects stay null.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIContestPredictionItem
import ru.syvevo.domain.model.contests.UIContestPredictionPayload
import ru.syvevo.domain.model.contests.UIContestPredictionResultSnapshot
import ru.syvevo.domain.model.contests.UIContestPredictionResultSnapshotItem
import ru.syvevo.domain.model.contests.UIContestPredictionsMine
import ru.syvevo.domain.model.contests.UIContestScoredForecastItem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionPayloadDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionResultSnapshotItemDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionsMineResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestScoredForecastDto

/**
 * Stateless, so one Koin single serves all callers.
 */
@Single
class ContestPredictionsMineMapper : Mapper<ContestPredictionsMineResponse, UIContestPredictionsMine> {

    /**
     * Both lists keep the response order and are mapped separately. A prediction and a scored
     * forecast for the same match are not linked here.
     */
    override fun transform(data: ContestPredictionsMineResponse): UIContestPredictionsMine =
        UIContestPredictionsMine(
            competitionId = data.competitionId.orDefault(),
            isParticipating = data.isParticipating.orDefault(),
            predictions = data.predictions.orEmpty().map { transformPrediction(it) },
            scoredForecasts = data.scoredForecasts.orEmpty().map { transformScoredForecast(it) },
            historyMissing = data.historyMissing.orDefault(),
        )

    /**
     * Most fields pass through unchanged, nulls included. Only the ids and bonus flags are
     * defaulted, and score, mainTimeScore, the two forms and goalOrder are replaced with empty
     * values when null. The payload is copied field by field only when present. The snapshot
     * converts each of its six categories only when that category is present, and it has no goals
     * entry even though the payload does.
     */
    private fun transformPrediction(data: ContestPredictionDto): UIContestPredictionItem =
        UIContestPredictionItem(
            matchId = data.matchId.orDefault(),
            sportId = data.sportId.orDefault(),
            homeTeam = data.homeTeam,
            awayTeam = data.awayTeam,
            leagueName = data.leagueName,
            leagueCountry = data.leagueCountry,
            slug = data.slug,
            sportSlug = data.sportSlug,
            leagueSlug = data.leagueSlug,
            homeLogo = data.homeLogo,
            awayLogo = data.awayLogo,
            score = data.score.orEmpty(),
            mainTimeScore = data.mainTimeScore.orEmpty(),
            homeForm = data.homeForm.orEmpty(),
            awayForm = data.awayForm.orEmpty(),
            kickoff = data.kickoff,
            status = data.status,
            state = data.state,
            outcome = data.outcome,
            goalOrder = data.goalOrder.orEmpty(),
            tourId = data.tourId,
            mechanic = data.mechanic,
            pick = data.pick,
            payload = data.payload?.let { payload: ContestPredictionPayloadDto ->
                UIContestPredictionPayload(
                    home = payload.home,
                    away = payload.away,
                    exactScore = payload.exactScore,
                    penalty = payload.penalty,
                    redCards = payload.redCards,
                    corners = payload.corners,
                    yellowCards = payload.yellowCards,
                    shotsTarget = payload.shotsTarget,
                    goals = payload.goals,
                )
            },
            points = data.points,
            resultSnapshot = data.resultSnapshot?.let { resultSnapshot ->
                UIContestPredictionResultSnapshot(
                    corners = resultSnapshot.corners?.toSnapshotItem(),
                    penalty = resultSnapshot.penalty?.toSnapshotItem(),
                    redCards = resultSnapshot.redCards?.toSnapshotItem(),
                    exactScore = resultSnapshot.exactScore?.toSnapshotItem(),
                    shotsTarget = resultSnapshot.shotsTarget?.toSnapshotItem(),
                    yellowCards = resultSnapshot.yellowCards?.toSnapshotItem(),
                )
            },
            bonusDouble = data.bonusDouble.orDefault(),
            bonusOnlyCorrect = data.bonusOnlyCorrect.orDefault(),
            submittedAt = data.submittedAt,
        )

    /**
     * actual is turned into text with toString behind a safe call, so a null actual stays null and
     * a numeric actual of 2 reaches the UI as "2". Only points is defaulted.
     */
    private fun ContestPredictionResultSnapshotItemDto.toSnapshotItem(): UIContestPredictionResultSnapshotItem =
        UIContestPredictionResultSnapshotItem(
            correctAnswer = correctAnswer,
            points = points.orDefault(),
            actual = actual?.toString(),
        )

    /**
     * Ids and isCounted are defaulted. Coefficient, outcome, moderation, profit and the other
     * fields stay nullable as received.
     */
    private fun transformScoredForecast(data: ContestScoredForecastDto): UIContestScoredForecastItem =
        UIContestScoredForecastItem(
            forecastId = data.forecastId.orDefault(),
            matchId = data.matchId.orDefault(),
            sportId = data.sportId.orDefault(),
            tourId = data.tourId,
            coefficient = data.coefficient,
            outcome = data.outcome,
            moderation = data.moderation,
            profit = data.profit,
            isCounted = data.isCounted.orDefault(),
            submittedAt = data.submittedAt,
        )
}
