/*
 * Declares the Retrofit endpoints for the support chat. They cover loading its config and
 * answer-base menu, starting a conversation, sending and listing messages, picking a prepared
 * answer, uploading attachments and leaving a contact email. Every call suspends and returns
 * Retrofit's Response wrapper, so an HTTP error arrives as a non-successful Response rather than a
 * thrown exception. The caller must check that Response before reading its body.
 */
package ru.syvevo.data.dataservice.apiservice

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.syvevo.entities.chat.AnswerNodeDto
import ru.syvevo.entities.chat.ChatAttachmentDto
import ru.syvevo.entities.chat.ChatHistoryResponse
import ru.syvevo.entities.chat.ContactEmailRequest
import ru.syvevo.entities.chat.SelectAnswerRequest
import ru.syvevo.entities.chat.SelectAnswerResponse
import ru.syvevo.entities.chat.SendMessageRequest
import ru.syvevo.entities.chat.SendMessageResponse
import ru.syvevo.entities.chat.StartChatRequest
import ru.syvevo.entities.chat.StartChatResponse
import ru.syvevo.entities.chat.SupportConfigDto

interface SupportChatApiService {

    @GET("support/config")
    suspend fun getConfig(): Response<SupportConfigDto>

    /**
     * History is fetched per conversationId; callers that omit limit request 50 entries.
     */
    @GET("support/chat/history")
    suspend fun getHistory(
        @Query("conversationId") conversationId: String,
        @Query("limit") limit: Int = 50
    ): Response<ChatHistoryResponse>

    @POST("support/chat/start")
    suspend fun startChat(@Body request: StartChatRequest): Response<StartChatResponse>

    @POST("support/chat/message")
    suspend fun sendMessage(@Body request: SendMessageRequest): Response<SendMessageResponse>

    @POST("support/chat/contact-email")
    suspend fun sendContactEmail(@Body request: ContactEmailRequest): Response<ResponseBody>

    @GET("support/answer-base/menu")
    suspend fun getAnswerBaseMenu(): Response<List<AnswerNodeDto>>

    @POST("support/chat/select-answer")
    suspend fun selectAnswer(@Body request: SelectAnswerRequest): Response<SelectAnswerResponse>

    /**
     * A multipart request with a single part; the caller builds the MultipartBody.Part, including
     * its part name and file name.
     */
    @Multipart
    @POST("support/attachments")
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part
    ): Response<ChatAttachmentDto>
}
