/*
 * Builds the lineups result for one event by loading lineups and the event timeline from the odds
 * repository on the IO dispatcher. It then attaches the timeline to the lineups object and emits
 * that object through emitFlow. The whole flow is wrapped in retryCall with the caller's
 * repeatCount.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.utils.emitFlow
import ru.syvevo.domain.utils.retryCall

@Factory
class GetLineupsUseCaseImpl(
    private val repository: OddsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetLineupsUseCase {
    override fun invoke(
        sportId: Int,
        eventId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        networkCall: Boolean,
        repeatCount: Long
    ): Flow<UILineups> {
        return emitFlow {
            withContext(dispatcher.io) {
                // Both requests start before either is awaited, so they run concurrently. last()
                // waits for each repository flow to complete and throws if the flow emits nothing.
                // If either request fails, withContext cancels the other one and rethrows.
                val lineups = async {
                    repository.getLineups(sportId, eventId, firstTeamId, secondTeamId, networkCall).last()
                }
                val timeline = async {
                    repository.getTimeline(sportId, eventId).last()
                }
                val awaitLineups = lineups.await()
                val awaitTimeline = timeline.await()
                // The lineups object is changed in place and then returned as the emitted value.
                awaitLineups.setTimelines(awaitTimeline)
                awaitLineups
            }
        }.retryCall(repeatCount = repeatCount)
    }
}
