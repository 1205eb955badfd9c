/*
 * Uploads one file as a multipart POST and deletes an uploaded file by id, both with the
 * isAuthorizable header.
 */
package ru.syvevo.data.dataservice.apiservice

import okhttp3.MultipartBody

import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import ru.syvevo.entities.responce.media.MediaModel
import ru.syvevo.entities.response.user.IsSuccessResponse

interface MediaService {

    @Headers("isAuthorizable: true")
    @Multipart
    @POST("media")
    suspend fun uploadMedia(
        @Part part: MultipartBody.Part
    ): MediaModel

    @Headers("isAuthorizable: true")
    @DELETE("media/{media_id}")
    suspend fun delete(
        @Path("media_id") mediaId: Long
    ): IsSuccessResponse
}
