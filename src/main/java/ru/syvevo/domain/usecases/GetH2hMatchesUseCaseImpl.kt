/*
 * Loads head-to-head matches from EventsRepository and runs that flow on the io dispatcher via
 * flowOn, without retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.repository.EventsRepository

@Factory
class GetH2hMatchesUseCaseImpl(
    private val repositoryAmp: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetH2hMatchesUseCase {
    /**
     * page and perPage default to 1 and 5 from the interface; league may be null and is forwarded
     * unchanged.
     */
    override fun invoke(
        matchId: Int,
        sport: String,
        league: String?,
        page: Int,
        perPage: Int
    ): Flow<UITeamsMeeting> = repositoryAmp.getH2HMatchesNew(matchId, sport, league, page, perPage)
        .flowOn(dispatcher.io)
}
