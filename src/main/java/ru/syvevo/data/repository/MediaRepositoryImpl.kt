/*
 * Exposes media upload and deletion as flows. Each wraps one MediaService call in emitFlow and
 * converts the response with a mapper: MediaMapper for the uploaded media and IsSuccessMapper for
 * the deletion result.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.MediaService
import ru.syvevo.data.mapper.media.MediaMapper
import ru.syvevo.data.mapper.successful.IsSuccessMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.media.UIMedia
import ru.syvevo.domain.repository.MediaRepository

@Single
class MediaRepositoryImpl(
    private val mediaService: MediaService,
    private val isSuccessMapper: IsSuccessMapper,
    private val mediaMapper: MediaMapper
) : MediaRepository {
    /**
     * The caller builds the multipart part, and it goes to the service unchanged.
     */
    override fun uploadMedia(file: MultipartBody.Part): Flow<UIMedia> = emitFlow {
        mediaMapper.transform(mediaService.uploadMedia(file))
    }

    override fun deleteMedia(id: Long): Flow<UIIsSuccessModel> = emitFlow {
        isSuccessMapper.transform(mediaService.delete(id))
    }
}
