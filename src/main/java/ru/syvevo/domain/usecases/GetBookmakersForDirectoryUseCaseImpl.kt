/*
 * Koin factory use case that streams the bookmaker list for the directory from the bookmaker
 * repository, retried with repeatCount and run upstream on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBookmakersForDirectoryUseCaseImpl(
    private val bookmakersRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetBookmakersForDirectoryUseCase {
    /**
     * repeatCount is passed positionally and alone, so retryCall's remaining parameters keep their
     * defaults, unlike the bonus use cases that pass false.
     */
    override fun invoke(repeatCount: Long): Flow<List<UIBookmakerReviewModel>> = bookmakersRepository
        .getBookmakersForDirectory()
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
