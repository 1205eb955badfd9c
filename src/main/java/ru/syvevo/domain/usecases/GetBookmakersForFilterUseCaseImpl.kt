/*
 * Koin factory use case that streams bookmaker filter items from the bookmaker repository, retried
 * by repeatCount and collected upstream on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBookmakersForFilterUseCaseImpl(
    private val bookmakersRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetBookmakersForFilterUseCase {
    /**
     * Only repeatCount reaches retryCall; every other retryCall parameter stays at its default.
     */
    override fun invoke(repeatCount: Long): Flow<List<UIFilterItem>> = bookmakersRepository
        .getBookmakersForFilter()
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
