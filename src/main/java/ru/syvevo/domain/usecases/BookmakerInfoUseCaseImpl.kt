/*
 * Loads one bookmaker's info by id, passes repeatCount and false to retryCall, and runs the
 * upstream on the provider's io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.repository.BookmakerInfoRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class BookmakerInfoUseCaseImpl(
    private val bookmakerRepository: BookmakerInfoRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : BookmakerInfoUseCase {
    /**
     * This is the only use case here that passes a second argument to retryCall, so its retry
     * behaviour can differ from the others'.
     */
    override operator fun invoke(id: Int, repeatCount: Long): Flow<UIBookmaker> =
        bookmakerRepository.getInfo(id)
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
}
