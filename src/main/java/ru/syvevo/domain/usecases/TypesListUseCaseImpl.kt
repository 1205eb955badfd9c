/*
 * Exposes the filter types list from the filter-info repository, retried according to repeatCount,
 * on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.repository.FilterInfoRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class TypesListUseCaseImpl(
    private val infoRepository: FilterInfoRepository,
    private val dispatcher: CoroutineDispatcherProvider
): TypesListUseCase {

    override fun invoke(repeatCount: Long): Flow<List<UIFilterItem>> {
        // flowOn moves only the upstream fetch and retries, so collection stays in the caller's
        // context.
        return infoRepository.getTypes().retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
