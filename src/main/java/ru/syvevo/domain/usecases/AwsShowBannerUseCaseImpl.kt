/*
 * Passes the updater repository's Boolean banner flow straight through and only moves its upstream
 * onto the provider's io dispatcher. Unlike the other use cases here, it applies no retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.AppUpdaterRepository

@Factory
class AwsShowBannerUseCaseImpl(
    private val repository: AppUpdaterRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : AwsShowBannerUseCase {
    override fun invoke(): Flow<Boolean> = repository.showBanner().flowOn(dispatcher.io)
}
