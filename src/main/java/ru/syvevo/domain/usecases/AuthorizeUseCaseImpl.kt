/*
 * Runs authorization with a token request through AuthRepository, applies retryCall with the
 * caller's repeatCount, and moves the upstream work to the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class AuthorizeUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : AuthorizeUseCase {
    /**
     * There is no catch here, unlike the update checker, so any error left after retryCall reaches
     * the collector.
     */
    override fun invoke(uiTokenRequest: UIGetTokenRequest, repeatCount: Long): Flow<UIUserDataModel> {
        return repository.authorize(uiTokenRequest = uiTokenRequest)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
