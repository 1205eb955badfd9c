/*
 * Declares Retrofit suspend calls for comments: reading them all at once or page by page, and
 * posting a new one as a form. Every call sends the isAuthorizable header.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.comments.CommentResponse

interface CommentsService {

    @GET("comments")
    @Headers(value = ["isAuthorizable: true"])
    suspend fun getComments(
        @Query(value = "filter", encoded = true) filter: String? = null
    ): DataResponse<CommentResponse>

    /**
     * CommentsPagingSource passes only filter and page, so limit stays at 10 per page; the filter
     * is sent unencoded.
     */
    @GET("comments/")
    @Headers(value = ["isAuthorizable: true"])
    suspend fun getCommentsPaginated(
        @Query(value = "filter", encoded = true) filter: String? = null,
        @Query("limit") limit: Int = 10,
        @Query("page") page: Int,

    ): DataResponse<CommentResponse>

    /**
     * A null parentId leaves parent_id out of the form. The raw Response is returned, so the
     * caller must check the status itself.
     */
    @FormUrlEncoded
    @POST("comments")
    @Headers("isAuthorizable: true")
    suspend fun sendComment(
        @Field("object_id") objectId: Int,
        @Field("content") content: String,
        @Field("parent_id") parentId: Int?,
    ): Response<Any>

}
