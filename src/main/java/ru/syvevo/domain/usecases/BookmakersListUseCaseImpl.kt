/*
 * Streams the bookmaker filter items from the filter-info repository and hands the caller's
 * repeatCount to retryCall. The upstream, retryCall included, runs on the provider's io
 * dispatcher.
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
class BookmakersListUseCaseImpl(
    private val infoRepository: FilterInfoRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : BookmakersListUseCase {
    override operator fun invoke(repeatCount: Long): Flow<List<UIFilterItem>> =
        infoRepository.getBookmakers()
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
