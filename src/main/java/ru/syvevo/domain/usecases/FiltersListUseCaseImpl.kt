/*
 * Koin factory use case that streams UIFilters from BonusesRepository and adds retrying and a
 * dispatcher change to that stream.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.domain.repository.BonusesRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class FiltersListUseCaseImpl(
    private val testRepository: BonusesRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : FiltersListUseCase {

    /**
     * retryCall gets repeatCount, and flowOn then moves getData and the retrying upstream onto the
     * io dispatcher, while collectors keep their own context.
     */
    override fun invoke(repeatCount: Long): Flow<UIFilters> {
        return testRepository
            .getData()
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
