/*
 * Turns a sport and date range into a stream of matches grouped by leagues. The stream comes from
 * the events repository, with retry handling and an io dispatcher added.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetMatchesByLeaguesUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetMatchesByLeaguesUseCase {
    /**
     * The date strings are passed on unchanged. flowOn comes last, so the request and retryCall
     * both run on dispatcher.io.
     */
    override fun invoke(
        sport: Int,
        dateFrom: String,
        dateTo: String,
        repeatCount: Long
    ): Flow<UIMatchesByLeagues> = repository.getAllMatchesNew(sport, dateFrom, dateTo)
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
