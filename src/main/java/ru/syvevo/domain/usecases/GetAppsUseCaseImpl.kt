/*
 * Loads the app list for the given filter map and optional excludeId and bookmakerId from
 * AppsRepository. It applies retryCall with repeatCount and runs the repository flow on the IO
 * dispatcher through flowOn.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.repository.AppsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetAppsUseCaseImpl(
    private val repository: AppsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetAppsUseCase {
    override fun invoke(
        filters: Map<String, String>,
        excludeId: Long?,
        bookmakerId: Long?,
        repeatCount: Long
    ): Flow<List<UIAppsModel>> = repository.getApps(filters, excludeId, bookmakerId)
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
