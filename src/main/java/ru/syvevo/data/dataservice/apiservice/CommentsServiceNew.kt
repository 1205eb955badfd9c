/*
 * Declares Retrofit calls for comments on a post: a paged list, posting a new comment, and putting
 * or removing a vote that returns like counts. The write calls add the static isAuthorizable
 * header.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.data.model.comment.CommentBodyDto
import ru.syvevo.data.model.comment.CommentVoteDto
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.comments.CommentResponse
import ru.syvevo.entities.response.comments.LikesResponse

interface CommentsServiceNew {
    @GET("comments")
    suspend fun getComments(
        @Query("post_id") objectId: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): DataResponse<CommentResponse>

    /**
     * Because the return type is Response<Any>, an HTTP error status does not throw here. The
     * caller must check the status itself, and the body stays untyped.
     */
    @POST("comments")
    @Headers("isAuthorizable: true")
    suspend fun sendComment(@Body commentBodyDto: CommentBodyDto): Response<Any>

    @PUT("comments/{id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun vote(
        @Path("id") commentId: Long,
        @Body commentVoteDto: CommentVoteDto
    ): LikesResponse

    @DELETE("comments/{id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun unVote(@Path("id") commentId: Long): LikesResponse
}
