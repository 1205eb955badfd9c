/*
 * Same pipeline as the slug lookup, keyed by a numeric app id: the repository flow gets retryCall
 * with repeatCount and is then moved onto the IO dispatcher.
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
class GetAppInfoUseCaseImpl(
    private val repository: AppsRepository,
    private val dispatcher: CoroutineDispatcherProvider
): GetAppInfoUseCase {
    override fun invoke(id: Int, repeatCount: Long): Flow<UIAppsModel> = repository.getAppDetail(id)
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
