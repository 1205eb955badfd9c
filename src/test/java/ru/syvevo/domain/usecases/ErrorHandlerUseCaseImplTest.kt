/*
 * Tests how ErrorHandlerUseCaseImpl maps a throwable to an error object holding an ExceptionType,
 * an errorInfo code and message, and an onRestart callback. HTTP failures are real Retrofit
 * HttpExceptions over JSON bodies, so the handler reads the status and body as it would from a
 * live response.
 */
package ru.syvevo.domain.usecases

import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ru.syvevo.domain.model.errorhandler.ExceptionType

class ErrorHandlerUseCaseImplTest {

    private val handler = ErrorHandlerUseCaseImpl()

    /**
     * Response.error needs a body. The text is sent as application/json, and an empty string gives
     * an empty body.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun `a 400 body with its own code replaces the status code and message`() {
        // The body's "code" is 12. It must win over the 400 status, and the body's message must be
        // used.
        val error = handler(
            http(400, """{"code":12,"message":"Publication is not possible","internalMessage":"","data":[]}""")
        )

        assertEquals(12, error.errorInfo.code)
        assertEquals("Publication is not possible", error.errorInfo.message)
        assertEquals(ExceptionType.HTTP_EXCEPTION, error.exceptionType)
    }

    @Test
    fun `a 403 keeps its code, so the screens can open the expired-session dialog`() {
        // The 403 must come out as SESSION_EXPIRED_ERROR_CODE, carrying the body's message.
        val error = handler(http(403, """{"message":"Token expired"}"""))

        assertEquals(SESSION_EXPIRED_ERROR_CODE, error.errorInfo.code)
        assertEquals("Token expired", error.errorInfo.message)
    }

    @Test
    fun `a 500 is a server error whose restart runs the caller's retry`() {
        var retried: ExceptionType? = null
        // The lambda is the retry. onRestart must pass the exception type through to it.
        val error = handler(http(500, "")) { retried = it }

        error.onRestart(error.exceptionType)

        assertEquals(ExceptionType.SERVER_ERROR, error.exceptionType)
        assertEquals(500, error.errorInfo.code)
        assertEquals(ExceptionType.SERVER_ERROR, retried)
    }

    @Test
    fun `an unknown host is an internet error`() {
        // There is no HTTP status here: an UnknownHostException maps to NETWORK_ERROR_CODE.
        val error = handler(UnknownHostException("api"))

        assertEquals(NETWORK_ERROR_CODE, error.errorInfo.code)
        assertEquals(ExceptionType.INTERNET_ERROR, error.exceptionType)
    }
}
