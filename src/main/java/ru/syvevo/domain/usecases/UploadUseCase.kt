/*
 * Contract for uploading one multipart file part and getting back a Flow of the resulting media.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import ru.syvevo.domain.model.media.UIMedia

interface UploadUseCase {
    operator fun invoke(
        file: MultipartBody.Part,
        repeatCount: Long = 0,
    ): Flow<UIMedia>
}
