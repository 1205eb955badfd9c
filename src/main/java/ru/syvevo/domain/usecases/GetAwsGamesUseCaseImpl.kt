/*
 * Exposes two game lists from the app hosting repository, one per method. Each is wrapped in
 * retryCall with repeatCount only, then moved to the io dispatcher by flowOn.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.apphosting.UIAwsGamesModel
import ru.syvevo.domain.repository.AppHostingRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetAwsGamesUseCaseImpl(
    private val repository: AppHostingRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetAwsGamesUseCase {
    override fun invoke(repeatCount: Long): Flow<List<UIAwsGamesModel>> {
        return repository.getAwsGames().retryCall(repeatCount).flowOn(dispatcher.io)
    }

    /**
     * Same pipeline as invoke, but it reads getAmpGames instead of getAwsGames.
     */
    override fun invokeAmp(repeatCount: Long): Flow<List<UIAwsGamesModel>> {
        return repository.getAmpGames().retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
