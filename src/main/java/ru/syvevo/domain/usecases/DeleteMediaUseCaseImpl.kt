/*
 * Deletes a media item by id through MediaRepository, wraps the result flow in retryCall with the
 * caller's repeatCount, and runs that upstream work on the io dispatcher via flowOn.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.MediaRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class DeleteMediaUseCaseImpl(
    private val repository: MediaRepository,
    private val dispatcher: CoroutineDispatcherProvider
): DeleteMediaUseCase {

    /**
     * Ordering retryCall before flowOn keeps retried attempts on io too.
     */
    override fun invoke(
        id: Long,
        repeatCount: Long
    ): Flow<UIIsSuccessModel> =
        repository.deleteMedia(id).retryCall(
            repeatCount = repeatCount
        ).flowOn(dispatcher.io)

}
