/*
 * Sends a logout for the given token through AuthRepository and returns the result flow. retryCall
 * is applied and upstream work is shifted to the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class LogoutUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : LogoutUseCase {

    override operator fun invoke(
        token: String,
        repeatCount: Long
    ): Flow<UIIsSuccessModel> {
        // Nothing runs until the flow is collected; flowOn placed after retryCall also puts any
        // retries on io.
        return repository.logout(token)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
