/*
 * Uploads a multipart part through MediaRepository, wraps the flow with retryCall using
 * repeatCount, and runs it on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.media.UIMedia
import ru.syvevo.domain.repository.MediaRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class UploadUseCaseImpl(
    private val repository: MediaRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : UploadUseCase {

    /**
     * The override inherits the interface default, so callers who omit repeatCount get 0.
     */
    override fun invoke(file: MultipartBody.Part, repeatCount: Long): Flow<UIMedia> {
        return repository.uploadMedia(file = file)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }

}
