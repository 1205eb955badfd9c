/*
 * Loads odds for a batch of event ids in one repository call. The returned flow goes through
 * retryCall and runs upstream on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.oddssfp.UIOddsList
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetOddsUseCaseImpl(
    private val oddsRepository: OddsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetOddsUseCase {
    /**
     * The id list is passed on as given; duplicates and an empty list are not filtered here.
     */
    override fun invoke(eventIds: List<Int>, repeatCount: Long): Flow<UIOddsList> =
        oddsRepository.getOdds(eventIds)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
