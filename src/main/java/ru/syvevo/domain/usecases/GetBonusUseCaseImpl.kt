/*
 * Koin factory use case that turns the bonus repository's bookmaker Flow for an id into a retried
 * stream, passing repeatCount and false to retryCall and moving upstream work to dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.repository.BonusRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBonusUseCaseImpl(
    repository: BonusRepository,
    dispatcher: CoroutineDispatcherProvider
) : GetBonusUseCase {
    private val repository = repository
    private val dispatcher = dispatcher
    /**
     * Same chain as the post-id use case, only the repository call differs; the collector's own
     * context is left unchanged because flowOn affects only what sits above it.
     */
    override operator fun invoke(id: Long, repeatCount: Long): Flow<UIBookmakerModel> {
        return repository.getBonusBookmaker(id)
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
