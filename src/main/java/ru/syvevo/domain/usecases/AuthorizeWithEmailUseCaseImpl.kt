/*
 * Authorizes with an email and code through AuthRepository, applying retryCall with repeatCount
 * and running the upstream on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class AuthorizeWithEmailUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : AuthorizeWithEmailUseCase {
    /**
     * The override declares no default, but Kotlin keeps the interface's 0L, so repeatCount may be
     * left out. Errors are not caught here and reach the collector.
     */
    override fun invoke(
        email: String,
        code: String,
        repeatCount: Long
    ): Flow<UIUserDataModel> {
        return repository.authorizeWithEmail(email = email, code = code)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
