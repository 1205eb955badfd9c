/*
 * Tests SupportChatRepository's REST calls against a MockWebServer, through a real Retrofit
 * SupportChatApiService and a websocket manager built on a plain OkHttpClient. The
 * DataStoreService is a dynamic proxy over an in-memory map. That map already holds a conversation
 * id and a websocket token, so sendMessage can find the conversation without any saved session.
 * Each test queues one response and then checks the returned Result and, where needed, the
 * recorded request.
 */
package ru.syvevo.data.repository

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.runTest
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.syvevo.data.dataservice.apiservice.SupportChatApiService
import ru.syvevo.data.dataservice.apiservice.websocket.SupportChatWebSocketManager
import ru.syvevo.data.dataservice.appservice.DataStoreService

class SupportChatRepositoryTest {

    private val server = MockWebServer()

    /** Only the chat session keys are kept; the repository reads nothing else. */
    private val stored = mutableMapOf<String, String>("conversation" to "c-1", "token" to "t-1")

    /**
     * Each call is matched by method name only, so overloads sharing a name would get the same
     * answer. The empty let turns map.put's return into Unit for saveChatConversationId.
     */
    private val dataStore = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(DataStoreService::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getChatConversationId" -> stored["conversation"]
            "getChatWsToken" -> stored["token"]
            "saveChatConversationId" -> stored.put("conversation", args[0] as String).let { }
            else -> error("unexpected ${method.name}")
        }
    } as DataStoreService

    private val repository = SupportChatRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SupportChatApiService::class.java),
        SupportChatWebSocketManager(OkHttpClient(), Gson()),
        dataStore,
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aMissingConversationFailsWithTheStatusCodeInItsMessage() = runTest {
        // A bare 404 with no body. The repository is expected to return a failed Result, not
        // throw, with the status code in the message.
        server.enqueue(MockResponse().setResponseCode(404))

        val result = repository.getHistory("c-1")

        assertTrue(result.isFailure)
        assertTrue(result.exceptionOrNull()?.message.orEmpty().contains("404"))
    }

    @Test
    fun aMessageGoesToTheSavedConversationWithoutAnEmptyAttachmentList() = runTest {
        // The reply wraps the created message under "message". Its id is checked at the end to
        // show that the reply was parsed.
        server.enqueue(
            MockResponse().setBody("""{"message": {"id": "m-1", "role": "user", "content": "Hi"}}""")
        )

        // An empty attachment list. The request body must leave the attachments key out rather
        // than send an empty array.
        val result = repository.sendMessage("Hi", emptyList())
        val request = server.takeRequest()
        // Parsed as JSON rather than compared as text, so key order and spacing in Gson's output
        // do not matter.
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject

        assertEquals("/support/chat/message", request.path)
        // c-1 comes from the proxy's map, not from an argument, which shows that the saved
        // conversation id is used.
        assertEquals("c-1", body["conversationId"].asString)
        assertFalse(body.has("attachments"))
        assertEquals("m-1", result.getOrThrow().message?.id)
    }
}
