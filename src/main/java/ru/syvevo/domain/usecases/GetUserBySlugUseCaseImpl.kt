package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetUserBySlugUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserBySlugUseCase {
    override fun invoke(
        slug: String,
        repeatCount: Long,
    ): Flow<UIUserDataModel> {
        // Among these use cases, only this one passes isOnly500ServerError = true to retryCall. The
        // request and its retries run on the io dispatcher.
        return repository.getUserBySlug(slug).retryCall(
            repeatCount = repeatCount,
            isOnly500ServerError = true,
        ).flowOn(dispatcher.io)
    }
}
