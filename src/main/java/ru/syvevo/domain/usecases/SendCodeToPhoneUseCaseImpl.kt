/*
 * Sends a code to a phone number: the repository's flow of success models is passed through
 * retryCall with the caller's repeatCount, and flowOn then moves that upstream work onto the
 * provider's io dispatcher.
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
class SendCodeToPhoneUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SendCodeToPhoneUseCase {
    override fun invoke(phone: Long, repeatCount: Long): Flow<UIIsSuccessModel> {
        return repository.sendCodeToPhone(phone).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
