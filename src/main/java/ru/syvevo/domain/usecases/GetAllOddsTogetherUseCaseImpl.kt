/*
 * Gathers the extra data for one event into a single UIAllOdds and emits it through emitFlow. The
 * tournament table, last matches and head-to-head always come first. Football events also get
 * match review, broadcasts and lineups. Each source is a use case whose flow is read with first(),
 * and a failure becomes a null field instead of failing the whole result. The event status decides
 * whether match review is fetched, and that choice sets the networkCall flag passed to the
 * broadcasts request.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIAllOdds
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.utils.emitFlow

@Factory
class GetAllOddsTogetherUseCaseImpl(
    private val dispatcher: CoroutineDispatcherProvider,
    private val getTournamentTableUseCase: GetTournamentTableUseCase,
    private val getH2hMatchesUseCase: GetH2hMatchesUseCase,
    private val getLastMatchesUseCase: GetLastMatchesUseCase,
    private val getLineupsUseCase: GetLineupsUseCase,
    private val getTimelineForMatchReviewUseCase: GetTimelineForMatchReviewUseCase,
    private val getTimelineForBroadcastsUseCase: GetTimelineForBroadcastsUseCase
) : GetAllOddsTogetherUseCase {

    override fun invoke(
        event: UIEventInfo,
        currentLimitLastMatches: Int,
        currentLimitH2H: Int,
        repeatCount: Long
    ): Flow<UIAllOdds> = emitFlow {

        // A new scope on the io dispatcher is made on every call, and each async is awaited right
        // after it starts, so the requests run one after another rather than in parallel.
        val ioScope = CoroutineScope(dispatcher.io)
        val isSummaryExists = event.newOdds.summary.isNotEmpty()

        // catch emits null when the flow fails, so first() yields null and this slot is left empty
        // instead of throwing; every request below follows the same pattern.
        val tournamentTable = ioScope.async {
            getTournamentTableUseCase(event.odds.scope, repeatCount)
                .catch { emit(null) }
                .first()
        }.await()
        val lastMatches = ioScope.async {
            getLastMatchesUseCase(event.odds.firstTeamId, currentLimitLastMatches, true, repeatCount)
                .catch { emit(null) }
                .first()
        }.await()
        val h2hMatches = ioScope.async {
            getH2hMatchesUseCase(
                event.odds.firstTeamId, event.odds.secondTeamId,
                currentLimitH2H, repeatCount
            )
                .catch { emit(null) }
                .first()
        }.await()

        // Only football events carry match review, broadcasts and lineups
        if (event.odds.sportId != DicSports.FOOTBALL.id) {
            // For non-football sports, lineups, match review and broadcasts are all null, while
            // the summary flag is still reported.
            return@emitFlow UIAllOdds(
                tournamentTable,
                lastMatches,
                h2hMatches,
                null,
                isSummaryExists,
                null,
                null
            )
        }

        // Becomes true only when the match review request is made; its value is handed to the
        // broadcasts use case.
        var networkCall = false

        // Fetched only for LIVE or FINISHED events: any other status leaves matchReview null and
        // networkCall false.
        val matchReview =
            if (event.newOdds.statusId == StatusesEvent.LIVE.id || event.newOdds.statusId == StatusesEvent.FINISHED.id) {
                networkCall = true
                ioScope.async {
                    getTimelineForMatchReviewUseCase(
                        event.odds.sportId,
                        event.odds.id,
                        true,
                        repeatCount
                    )
                        .catch { emit(null) }
                        .first()
                }.await()
            } else null

        val broadcasts = ioScope.async {
            getTimelineForBroadcastsUseCase(
                event.odds.sportId,
                event.odds.id,
                false,
                networkCall,
                repeatCount
            )
                .catch { emit(null) }
                .first()
        }.await()

        val lineups = ioScope.async {
            getLineupsUseCase(
                event.odds.sportId,
                event.odds.id,
                event.odds.firstTeamId,
                event.odds.secondTeamId,
                true,
                repeatCount
            )
                .catch { emit(null) }
                .first()
        }.await()

        // Если составы не пришли
        val newLineups = if (lineups?.isEmpty() == true) null else lineups

        // An empty lineups list has been turned into null above, so the caller sees no lineups the
        // same way as when the request failed.
        UIAllOdds(
            tournamentTable,
            lastMatches,
            h2hMatches,
            newLineups,
            isSummaryExists,
            matchReview,
            broadcasts
        )
    }
}
