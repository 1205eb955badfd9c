/*
 * Tests the error path of sendComment against a MockWebServer. A failed response whose body parses
 * becomes a CommentException carrying the server's message. An empty 500 gives another exception
 * whose message starts with the status. The repository gets both comment services from one
 * Retrofit, the real comment mappers and a plain Gson.
 */
package ru.syvevo.data.repository

import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.syvevo.data.dataservice.apiservice.CommentsService
import ru.syvevo.data.dataservice.apiservice.CommentsServiceNew
import ru.syvevo.data.mapper.comments.CommentMapper
import ru.syvevo.data.mapper.comments.LikesMapper
import ru.syvevo.data.mapper.comments.PagingCommentMapper
import ru.syvevo.data.mapper.comments.PagingMapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.data.mapper.forecastMapper.ForecasterShortStatsMapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.domain.model.errorhandler.CommentException
import ru.syvevo.domain.usecases.GetUserDataUseCase

class CommentsRepositoryImplTest {

    private val server = MockWebServer()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val commentMapper =
        CommentMapper(AuthorMapper(AvatarMapper(), SocialsMapper(), ForecasterShortStatsMapper()), LikesMapper())

    private val repository = CommentsRepositoryImpl(
        retrofit.create(CommentsServiceNew::class.java),
        commentMapper,
        PagingCommentMapper(commentMapper, PagingMapper()),
        Gson(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetUserDataUseCase::class.java)) { _, _, _ ->
            error("the user is not read on the error path")
        } as GetUserDataUseCase,
        retrofit.create(CommentsService::class.java),
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns what the first emission of sendComment(null, 7, "text") threw; the !! fails the test
     * with a NullPointerException if the send succeeds.
     */
    private suspend fun sendFailure(): Throwable =
        runCatching { repository.sendComment(null, 7, "text").first() }.exceptionOrNull()!!

    @Test
    fun aParsedErrorBodyBecomesACommentExceptionWithTheServerMessage() = runTest {
        // A 422 with a JSON body holding a code and a message.
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"code": 422, "message": "Too often"}"""))

        val error = sendFailure()

        assertTrue(error is CommentException)
        assertEquals("Too often", error.message)
    }

    @Test
    fun anEmptyErrorBodyGivesTheGenericErrorWithTheStatusCode() = runTest {
        server.enqueue(MockResponse().setResponseCode(500))

        val error = sendFailure()

        assertFalse(error is CommentException)
        // The actual message is passed as the assertion message, so a failure shows it.
        assertTrue(error.message.orEmpty(), error.message.orEmpty().startsWith("Server error: 500"))
    }
}
