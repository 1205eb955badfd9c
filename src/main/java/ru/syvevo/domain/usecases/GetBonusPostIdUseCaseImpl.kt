/*
 * Koin builds a new instance per request; invoke takes the bonus repository's post-id Flow for an
 * id, retries it through retryCall with repeatCount and false, and runs that upstream work on
 * dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.BonusRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBonusPostIdUseCaseImpl(
    repository: BonusRepository,
    dispatcher: CoroutineDispatcherProvider
) : GetBonusPostIdUseCase {
    private val repository = repository
    private val dispatcher = dispatcher
    /**
     * flowOn comes last, so both the repository flow and the retryCall wrapping run on
     * dispatcher.io.
     */
    override operator fun invoke(id: Long, repeatCount: Long): Flow<Int> {
        return repository.getBonusPostId(id)
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
