/*
 * Exposes one app's details, looked up by slug, as a Flow from AppsRepository with retryCall
 * applied using the caller's repeatCount. flowOn runs the repository flow and its retries on the
 * IO dispatcher.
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
class GetAppInfoBySlugUseCaseImpl(
    private val repository: AppsRepository,
    private val dispatcher: CoroutineDispatcherProvider
): GetAppInfoBySlugUseCase {
    override fun invoke(slug: String, repeatCount: Long): Flow<UIAppsModel> = repository.getAppDetailBySlug(slug)
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
