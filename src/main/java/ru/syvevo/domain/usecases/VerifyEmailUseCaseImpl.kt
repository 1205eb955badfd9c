/*
 * Asks AuthRepository to verify the given email, wraps the result flow with retryCall using
 * repeatCount, and moves its upstream work to the IO dispatcher.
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
class VerifyEmailUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : VerifyEmailUseCase {

    override operator fun invoke(email: String, repeatCount: Long): Flow<UIIsSuccessModel> {
        // The email string is forwarded unchanged, and no format check happens here.
        return repository.verifyEmail(email = email)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }

}
