/*
 * Fetches the bets for one forecast id by building a filter string for BetRepository. It passes
 * the result through retryCall and moves the upstream work onto the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.repository.BetRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBetsUseCaseImpl(
    private val repository: BetRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetBetsUseCase {
    override fun invoke(
        id: Long,
        repeatCount: Long,
    ): Flow<List<UIBetModel>> {
        // For example, id 42 gives the filter "forecast_id:42".
        val filter = "forecast_id:$id"

        // flowOn applies to everything upstream, so both the repository call and any retries run
        // on dispatcher.io.
        return repository.getBets(filter).retryCall(repeatCount, false).flowOn(dispatcher.io)
    }

}
