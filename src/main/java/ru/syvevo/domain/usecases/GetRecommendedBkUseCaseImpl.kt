/*
 * Builds a cold flow of recommended bookmaker models from the repository, passes it through
 * retryCall with the caller's repeat count, and moves the upstream work onto the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.retryCall

/**
 * Koin creates a new instance for each injection.
 */
@Factory
internal class GetRecommendedBkUseCaseImpl(
    private val bookmakersRepository: BookmakerRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetRecommendedBkUseCase {

    override fun invoke(repeatCount: Long): Flow<List<UIRecommendedBkModel>> {
        return bookmakersRepository.getRecommendedBk().retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
