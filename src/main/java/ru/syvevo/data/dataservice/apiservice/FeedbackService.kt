/*
 * Declares the Retrofit calls for feedback on app reviews and on bookmakers: creating an entry
 * with POST, changing one with PATCH, reading a bookmaker's paged list or the entry at the mine
 * sub-path, and setting or clearing a vote. Every call is a suspend function that carries the
 * static isAuthorizable header. For each target, the create and update calls share one body type
 * and both return CreateFeedbackResponse.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.data.model.feedbacks.FeedbackAboutApp
import ru.syvevo.data.model.feedbacks.FeedbackAboutBookmaker
import ru.syvevo.data.model.feedbacks.FeedbacksBody
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.comments.LikesResponse
import ru.syvevo.entities.response.feedback.CreateFeedbackResponse
import ru.syvevo.entities.response.feedback.FeedbackResponse

interface FeedbackService {

    @Headers("isAuthorizable: true")
    @POST("app-reviews/{id}/feedbacks")
    suspend fun sendFeedbackAboutApp(
        @Path("id") appId: Long,
        @Body feedbackAboutApp: FeedbackAboutApp,
    ): CreateFeedbackResponse

    /**
     * The parameter named app fills the {id} of the bookmakers path, so it must hold a bookmaker
     * id.
     */
    @Headers("isAuthorizable: true")
    @POST("bookmakers/{id}/feedbacks")
    suspend fun sendFeedbackAboutBookmaker(
        @Path("id") app: Long,
        @Body feedbackAboutBookmaker: FeedbackAboutBookmaker,
    ): CreateFeedbackResponse

    @Headers("isAuthorizable: true")
    @PATCH("bookmakers/{id}/feedbacks/{feedbackId}")
    suspend fun updateFeedbackAboutBookmaker(
        @Path("id") bookmakerId: Long,
        @Path("feedbackId") feedbackId: Long,
        @Body feedbackAboutBookmaker: FeedbackAboutBookmaker,
    ): CreateFeedbackResponse

    @Headers("isAuthorizable: true")
    @PATCH("app-reviews/{id}/feedbacks/{feedbackId}")
    suspend fun updateFeedbackAboutApp(
        @Path("id") appId: Long,
        @Path("feedbackId") feedbackId: Long,
        @Body feedbackAboutApp: FeedbackAboutApp,
    ): CreateFeedbackResponse


    /**
     * A null limit or sort is left out of the query. The sort parameter is marked encoded, so
     * Retrofit sends it without percent-encoding and the caller must escape any reserved
     * characters itself. Omitting page sends page=1.
     */
    @GET("bookmakers/{id}/feedbacks")
    @Headers("isAuthorizable: true")
    suspend fun getFeedbacks(
        @Path("id") bookmakerId: Long,
        @Query("limit") limit: Int?,
        @Query(value = "sort", encoded = true) sort: String?,
        @Query("page") page : Int = 1
    ): DataResponse<FeedbackResponse>

    /**
     * Despite its name, appId fills the bookmakers path here, so it takes a bookmaker id.
     */
    @GET("bookmakers/{id}/feedbacks/mine")
    @Headers("isAuthorizable: true")
    suspend fun mineFeedbackAboutBookmaker(
        @Path("id") appId: Long,
    ): FeedbackResponse

    @GET("app-reviews/{id}/feedbacks/mine")
    @Headers("isAuthorizable: true")
    suspend fun mineFeedbackAboutApp(
        @Path("id") appId: Long,
    ): FeedbackResponse

    /**
     * Setting a vote is a PUT with a body, and clearing it is a DELETE on the same path. Both
     * return the resulting LikesResponse.
     */
    @PUT("feedbacks/{feedback_id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun voteFeedback(
        @Path("feedback_id") feedbackId: Long,
        @Body feedbacksBody: FeedbacksBody,
    ): LikesResponse

    @DELETE("feedbacks/{feedback_id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun unVoteFeedback(
        @Path("feedback_id") feedbackId: Long,
    ): LikesResponse
}
