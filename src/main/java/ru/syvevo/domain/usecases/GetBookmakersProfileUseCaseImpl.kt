/*
 * Koin factory use case that asks the bookmaker repository for the profiles of the given ids,
 * retries the Flow by repeatCount and runs it upstream on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBookmakersProfileUseCaseImpl(
    private val bookmakersRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetBookmakersProfileUseCase {
    /**
     * The ids list goes to the repository as is; repeatCount arrives as 0 when a caller relies on
     * the interface default.
     */
    override fun invoke(ids: List<Long>, repeatCount: Long): Flow<List<UIBookMaker>> = bookmakersRepository
        .getBookmakersProfile(ids = ids)
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
