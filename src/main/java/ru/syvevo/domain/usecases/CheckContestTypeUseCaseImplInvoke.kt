/*
 * Picks a loader for a contest by its mechanic id and emits the result into the given flow
 * collector. Whether the sport id counts as an AMP sport chooses between slug-based loading and
 * loading by contestId and repeatCount. The 1x2 branch builds its rows inline from events plus
 * bets or odds and emits one UIContestMatch. The statistics, exact score and who-scores types pass
 * to statisticsAmp, extraScopeAmp, extraScope or whoScopeAmp. Any other type loads the signed-in
 * user's forecasts.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single

import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestMatch
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.utils.Constants

internal suspend fun CheckContestTypeUseCaseImpl.invokeContestMatches(
    collector: FlowCollector<UIContestMatch>,
    slug: String,
    type: Int,
    sportId: Int,
    contestId: Long,
    eventIds: List<UIEventModel>,
    contest: ContestMatchModel?,
    repeatCount: Long,
) {
    // An empty slug falls back to the contest id, so slug "" with contestId 42 becomes "42". Only
    // the AMP calls and the forecast request receive this value.
    val finalSlug = slug.ifEmpty { contestId.toString() }
    when {
        type == ContestMechanicalType.STATISTICS_FORECASTS.id -> {
            // Only AMP sports are handled here. For any other sport this branch calls nothing and
            // emits nothing.
            if (Constants.isAmpSportId(sportId)) {
                statisticsAmp(
                    collector = collector,
                    contestId = contestId,
                    sportId = sportId,
                    matchesList = eventIds,
                    eventContestModel = contest,
                    slug = finalSlug
                )
            }
        }

        type == ContestMechanicalType.EXACT_SCORE.id -> {
            if (Constants.isAmpSportId(sportId)) {
                extraScopeAmp(
                    collector = collector,
                    contestId = contestId,
                    sportId = sportId,
                    repeatCount = repeatCount,
                    matchesList = eventIds,
                    slug = finalSlug
                )
            } else {
                // The non-AMP path identifies the contest by contestId and repeatCount instead of
                // a slug.
                extraScope(
                    collector = collector,
                    contestId = contestId,
                    repeatCount = repeatCount,
                    matchesList = eventIds
                )
            }
        }

        type == ContestMechanicalType.W1_X_W2.id -> {
            if (Constants.isAmpSportId(sportId)) {
                // Each event becomes a 1x2 contest row tagged with contestId.
                val matches = eventIds.map { uiEventModel ->
                    uiEventModel.transformToUI1x2ContestModel(
                        contestId
                    )
                }

                val betsList: List<UIContestAmpBets> =
                    try {
                        getContestBetsUseCase.getContestBets1x2(
                            slug = finalSlug,
                            sportId = sportId
                        ).first()
                    } catch (e: Exception) {
                        emptyList()
                    }

                // Each row's id is reset to 0. It gets the first bet whose matchId equals its
                // eventEeid, or null when none matches.
                val uiData = matches.map { model ->
                    model.copy(
                        id = 0,
                        ampBets = betsList.firstOrNull { it.matchId == model.eventEeid }
                    )
                }

                val matchesUi = uiData.set1x2StatusAmp(
                    betsList = betsList
                )

                // Only the third constructor argument carries data here; the other five are null.
                val newContest = UIContestMatch(null, null, matchesUi, null, null, null)

                collector.emit(newContest)
            } else {
                val matches = eventIds.map { uiEventModel ->
                    uiEventModel.transformToUI1x2ContestModel(
                        contestId
                    )
                }

                // This local shadows the eventIds parameter inside this block. It holds just the
                // eventEeid values sent to the odds request.
                val eventIds = eventIds.map { it.eventEeid }

                // single() throws unless the odds flow emits exactly one value.
                val oddsResponse = getOddsUseCase(
                    eventIds = eventIds
                ).single()

                // Odds are matched to a row by contentMergerId equal to its eventEeid. With no
                // match or a null response, all three outcomes stay null.
                val uiMatches = matches.map { uiContestModel ->
                    val uiOddsModel = oddsResponse?.uiItems?.firstOrNull { oddItem ->
                        oddItem.contentMergerId == uiContestModel.eventEeid
                    }

                    val w1 = uiOddsModel?.uiOutcome1x2?.w1
                    val x = uiOddsModel?.uiOutcome1x2?.x
                    val w2 = uiOddsModel?.uiOutcome1x2?.w2

                    uiContestModel.copy(
                        homeWinOutcome = w1,
                        drawOutcome = x,
                        awayWinOutcome = w2,
                    )
                }

                // Bets here are fetched by contestId and repeatCount. A failure is not caught, so
                // it propagates to whoever collects the flow.
                val betsList =
                    getContestBetsUseCase.invoke(
                        contestId,
                        repeatCount
                    ).first()

                val matchesUi = uiMatches.set1x2Status(
                    betsList = betsList
                )

                val newContest = UIContestMatch(null, null, matchesUi, null, null, null)

                collector.emit(newContest)
            }
        }
        // whoScopeAmp runs for every sport id, unlike the other branches, which check
        // isAmpSportId.
        type == ContestMechanicalType.WHO_SCORE.id -> {
            whoScopeAmp(
                collector = collector,
                contestId = contestId,
                sportId = sportId,
                matchesList = eventIds,
                slug = finalSlug
            )
        }
        else -> {
            val sharedData = getUserDataUseCase.getData()

            val token = sharedData.accessToken
            // An empty access token marks the user as anonymous. Anonymous users skip the forecast
            // request and get an empty forecast list.
            val isAnon = token.isEmpty()

            val forecastsList = mutableListOf<ForecastNewModel>()

            val firstEvent = eventIds.firstOrNull()

            // Id of the tour that contains the first event of the contest
            val matches = contest?.tournament?.firstOrNull { tourModel ->
                tourModel.matches?.any {
                    // With no events, firstEvent is null, no tour matches, and the tour id passed
                    // on is null.
                    firstEvent != null && it.id == firstEvent.id
                } == true
            }?.id

            if (!isAnon) {
                // Only the first value of the forecast flow is added, so the list holds at most
                // one model.
                getForecastsForContestMatchesUseCase.getForecastsNew(
                    slug = finalSlug,
                    sportId = sportId,
                    userId = sharedData.id.toString(),
                    matches = matches?.toInt()
                ).first().let(forecastsList::add)
            }

            val newMatches = setRegularContestStatus(
                matchesList = eventIds,
                forecastsList = forecastsList
            )

            // Regular contests fill the first two constructor arguments: the matches with their
            // status set, and the forecasts.
            collector.emit(UIContestMatch(newMatches, forecastsList, null, null, null, null))
        }
    }
}
