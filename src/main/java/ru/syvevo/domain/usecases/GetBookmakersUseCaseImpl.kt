/*
 * Koin factory use case whose invokeAll streams a list of UIBookmaker from the bookmaker info
 * repository, retried by repeatCount and moved upstream onto dispatcher.io.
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
class GetBookmakersUseCaseImpl(
    bookmakerRepository: BookmakerInfoRepository,
    dispatcher: CoroutineDispatcherProvider
) : GetBookmakersUseCase {
    private val repository = bookmakerRepository
    private val dispatcher = dispatcher
    /**
     * The list comes from getBookmakersLoginRules, so any change to that repository query changes
     * what invokeAll emits; retryCall keeps its defaults beyond repeatCount.
     */
    override fun invokeAll(repeatCount: Long): Flow<List<UIBookmaker>> {
        return repository.getBookmakersLoginRules()
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
