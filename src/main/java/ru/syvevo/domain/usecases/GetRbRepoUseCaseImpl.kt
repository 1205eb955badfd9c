/*
 * Provides the app-hosting repository model through two entry points, a default one and an Amp
 * one. Each is built with the same retryCall and io dispatcher pipeline.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.domain.repository.AppHostingRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetRbRepoUseCaseImpl(
    private val repository: AppHostingRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetRbRepoUseCase {
    override fun invoke(repeatCount: Long): Flow<UIRbRepoModel> =
        repository.getRbRepo()
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)

    /**
     * Differs from invoke only in calling getRbRepoAmp. Both must keep the retry-then-flowOn order
     * so that retries also run on dispatcher.io.
     */
    override fun invokeAmp(repeatCount: Long): Flow<UIRbRepoModel> =
        repository.getRbRepoAmp()
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
