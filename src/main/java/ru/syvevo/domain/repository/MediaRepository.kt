/*
 * Uploads one multipart file part and emits the resulting media model, and deletes media by id and
 * emits a success model; both return Flows.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.media.UIMedia

interface MediaRepository {
    fun uploadMedia(file: MultipartBody.Part): Flow<UIMedia>
    fun deleteMedia(id: Long): Flow<UIIsSuccessModel>
}
