/*
 * Support chat data source built on the REST API, the chat socket and stored session values. Every
 * REST call goes through send or call, which turn failed statuses, empty bodies and thrown errors
 * into failed Results. The conversation id and socket token live in DataStoreService: startChat
 * writes both, connectWs reads them and clearChatSession removes them. sendMessage, selectAnswer
 * and sendContactEmail go through withConversation, which reuses the saved id or starts a chat
 * first.
 */
package ru.syvevo.data.repository

import java.util.UUID

import kotlinx.coroutines.flow.SharedFlow

import okhttp3.MultipartBody

import retrofit2.HttpException
import retrofit2.Response

import ru.syvevo.data.dataservice.apiservice.SupportChatApiService
import ru.syvevo.data.dataservice.apiservice.websocket.SupportChatWebSocketManager
import ru.syvevo.data.dataservice.apiservice.websocket.SupportChatWsEvent
import ru.syvevo.data.dataservice.appservice.DataStoreService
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

/**
 * Support chat session: REST calls wrapped in Result (a non-2xx status fails with HttpException,
 * whose message carries the code, e.g. "HTTP 404"), the saved conversation id and socket token,
 * and the chat socket. Sending, choosing an answer or leaving an email without a saved
 * conversation starts one first.
 */
class SupportChatRepository(
    private val apiService: SupportChatApiService,
    private val wsManager: SupportChatWebSocketManager,
    private val dataStoreService: DataStoreService,
) {
    /**
     * Exposes the manager's event flow directly; this class adds no buffering or filtering of its
     * own.
     */
    val wsEvents: SharedFlow<SupportChatWsEvent> = wsManager.events

    suspend fun loadConfig(): Result<SupportConfigDto> = call { apiService.getConfig() }

    suspend fun getAnswerBaseMenu(): Result<List<AnswerNodeDto>> =
        call { apiService.getAnswerBaseMenu() }

    /**
     * A missing id reads as an empty string, and both withConversation and connectWs treat that as
     * having no conversation.
     */
    fun getSavedConversationId(): String = dataStoreService.getChatConversationId().orEmpty()

    suspend fun getHistory(conversationId: String): Result<ChatHistoryResponse> =
        call { apiService.getHistory(conversationId) }

    /** Saves the new conversation and its socket token, then subscribes to it. */
    suspend fun startChat(): Result<StartChatResponse> =
        call { apiService.startChat(StartChatRequest()) }.onSuccess { response ->
            dataStoreService.saveChatConversationId(response.conversation.id)
            // Both values are saved before connectWs, because it reads them back from the store
            // instead of using this response.
            dataStoreService.saveChatWsToken(response.wsToken)
            connectWs()
        }

    suspend fun sendMessage(
        content: String,
        attachments: List<ChatAttachmentDto>,
    ): Result<SendMessageResponse> = withConversation { conversationId ->
        call {
            // Each call makes a new clientMsgId, so a caller who retries sends a different id; an
            // empty attachment list is sent as null.
            apiService.sendMessage(
                SendMessageRequest(
                    conversationId = conversationId,
                    content = content,
                    clientMsgId = UUID.randomUUID().toString(),
                    attachments = attachments.ifEmpty { null },
                )
            )
        }
    }

    suspend fun selectAnswer(answerNodeId: String): Result<SelectAnswerResponse> =
        withConversation { conversationId ->
            call { apiService.selectAnswer(SelectAnswerRequest(conversationId, answerNodeId)) }
        }

    /**
     * The body is dropped, so a successful response with an empty body counts as success here,
     * where call would fail it.
     */
    suspend fun sendContactEmail(email: String): Result<Unit> =
        withConversation { conversationId ->
            send { apiService.sendContactEmail(ContactEmailRequest(conversationId, email)) }
                .map { }
        }

    suspend fun uploadAttachment(file: MultipartBody.Part): Result<ChatAttachmentDto> =
        call { apiService.uploadAttachment(file) }

    /** Opens the socket for the saved conversation; does nothing without a saved id and token. */
    fun connectWs() {
        val conversationId = getSavedConversationId()
        val token = dataStoreService.getChatWsToken().orEmpty()
        if (conversationId.isNotEmpty() && token.isNotEmpty()) {
            wsManager.connect(conversationId, token)
        }
    }

    fun disconnectWs() {
        wsManager.disconnect()
    }

    /** Closes the socket and forgets the saved conversation and its token. */
    fun clearChatSession() {
        wsManager.disconnect()
        dataStoreService.clearChatConversationId()
        dataStoreService.clearChatWsToken()
    }

    private suspend fun <T> withConversation(block: suspend (String) -> Result<T>): Result<T> {
        val savedId = getSavedConversationId()
        // With an empty id, startChat runs first; if it fails, its error is returned and block
        // never runs, otherwise block gets the new id, which startChat has also saved.
        if (savedId.isNotEmpty()) return block(savedId)
        return startChat().fold(
            onSuccess = { block(it.conversation.id) },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Network errors thrown by the request also become failures, so callers see only Results and
     * never exceptions.
     */
    private suspend fun <T> send(request: suspend () -> Response<T>): Result<Response<T>> =
        runCatching { request().also { if (!it.isSuccessful) throw HttpException(it) } }

    /**
     * A successful status with no body, such as 204, becomes an HttpException failure, which
     * mapCatching catches.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T> =
        send(request).mapCatching { it.body() ?: throw HttpException(it) }
}
