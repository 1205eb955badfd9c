/*
 * Maps a Throwable into a UiError for the UI. HTTP failures are sorted by status code. Their
 * message comes from a "message" field in the JSON error body when parseErrorBodyMessage finds
 * one, and from the exception message otherwise. A host lookup failure becomes a network error,
 * and any other throwable becomes a default error. For status 400 the body is read a second time
 * as ErrorResponseBody, so the server's own code and message can replace the status. Both reads
 * buffer the body and read a clone, so neither read drains it for the other.
 */
package ru.syvevo.domain.usecases

import com.google.gson.Gson
import java.net.UnknownHostException
import org.koin.core.annotation.Factory
import retrofit2.HttpException
import ru.syvevo.domain.model.errorhandler.ErrorResponseBody
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.errorhandler.UiErrorInfo

@Factory
class ErrorHandlerUseCaseImpl : ErrorHandlerUseCase {
    override operator fun invoke(
        throwable: Throwable,
        from: UIErrorTypeDestination,
        repeatEvent: (type: ExceptionType) -> Unit
    ): UiError {
        return when (throwable) {
            is HttpException -> {
                // This is the fallback text when the body yields no message; an exception without
                // a message gives an empty string.
                val message = throwable.message ?: ""
                when (throwable.code()) {
                    BAD_REQUEST_ERROR_CODE -> {
                        val gson = Gson()
                        val body = parseErrorBodyMessage(throwable)
                        // The error is built from status 400 first, so it is returned as is when
                        // the body cannot be parsed into a usable ErrorResponseBody.
                        var error = UiError(
                            errorInfo = UiErrorInfo(
                                code = BAD_REQUEST_ERROR_CODE,
                                message = body ?: message,
                                from = from
                            ),
                            exceptionType = ExceptionType.HTTP_EXCEPTION,
                            onRestart = repeatEvent,
                        )
                        // таким образом достанем из ответа одно из сообщений которое порой скрывается
                        // за else когда error приходит в errorBody().
                        //{
                        //    "data": [
                        //        "Публикация Вами статьи невозможна"
                        //    ]
                        //}
                        try {
                            val errorBody = throwable.response()?.errorBody()?.source()
                            // This buffers the whole body, and reading a clone leaves the buffered
                            // bytes in place after parseErrorBodyMessage has read them the same
                            // way.
                            errorBody?.request(Long.MAX_VALUE)
                            val errorBuffer = errorBody?.buffer?.clone()?.readUtf8()
                            if (!errorBuffer.isNullOrEmpty()) {
                                val error400Response = gson.fromJson(
                                    errorBuffer,
                                    ErrorResponseBody::class.java
                                )
                                // A code of 0 keeps the status-based error. For example, a body
                                // with code 14 and message "x" yields code 14 and message "x"
                                // instead of 400.
                                if (error400Response != null && error400Response.code != 0) {
                                    val errorCode: Int = error400Response.code
                                    var errorMessage: String = error400Response.message
                                    // An empty server message falls back to the same text the
                                    // first error used.
                                    if (errorMessage.isEmpty()) {
                                        errorMessage = body ?: message
                                    }
                                    error =
                                        UiError(
                                            errorInfo = UiErrorInfo(
                                                code = errorCode,
                                                message = errorMessage,
                                                from = from
                                            ),
                                            exceptionType = ExceptionType.HTTP_EXCEPTION,
                                            onRestart = repeatEvent,
                                        )
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure while reading or parsing leaves error as it was built
                            // from status 400.
                            e.printStackTrace()
                        }
                        error
                    }

                    // Statuses 500 and 503 are reported as server errors and keep the actual
                    // status as the code.
                    SERVER_ERROR_CODE, 503 -> {
                        val body = parseErrorBodyMessage(throwable)
                        UiError(
                            errorInfo = UiErrorInfo(
                                code = throwable.code(),
                                message = body ?: message,
                                from = from
                            ),
                            exceptionType = ExceptionType.SERVER_ERROR,
                            onRestart = repeatEvent,
                        )
                    }

                    // Status 409 is likewise reported as a server error, with code 409.
                    409 -> {
                        val body = parseErrorBodyMessage(throwable)
                        UiError(
                            errorInfo = UiErrorInfo(
                                code = throwable.code(),
                                message = body ?: message,
                                from = from
                            ),
                            exceptionType = ExceptionType.SERVER_ERROR,
                            onRestart = repeatEvent,
                        )
                    }

                    // In this branch the message never falls back to the exception text. Neither
                    // exceptionType nor onRestart is passed, so repeatEvent is not attached.
                    SESSION_EXPIRED_ERROR_CODE -> {
                        val body = parseErrorBodyMessage(throwable)
                        UiError(
                            errorInfo = UiErrorInfo(
                                code = SESSION_EXPIRED_ERROR_CODE,
                                message = body ?: "",
                                from = from
                            ),
                        )
                    }

                    else -> {
                        // Any other status becomes an HTTP exception that carries its real code.
                        val body = parseErrorBodyMessage(throwable)
                        UiError(
                            errorInfo = UiErrorInfo(
                                code = throwable.code(),
                                message = body ?: message,
                                from = from
                            ),
                            exceptionType = ExceptionType.HTTP_EXCEPTION,
                            onRestart = repeatEvent,
                        )
                    }
                }
            }

            is UnknownHostException -> {
                // A host lookup failure gives code 1000 with no message and keeps the retry
                // callback.
                UiError(
                    errorInfo = UiErrorInfo(
                        code = NETWORK_ERROR_CODE,
                        from = from
                    ),
                    onRestart = repeatEvent,
                    exceptionType = ExceptionType.INTERNET_ERROR,
                )
            }

            else -> UiError(
                errorInfo = UiErrorInfo(),
                onRestart = {},
            )
        }
    }

    /**
     * Returns the "message" string from the JSON error body. It returns null when there is no
     * response or body, the body is blank, the JSON fails to parse, or "message" is missing or not
     * a string. For example, {"message":"Denied"} gives "Denied", while {"data":["..."]} gives
     * null, so callers fall back to the exception message.
     */
    private fun parseErrorBodyMessage(throwable: HttpException): String? {
        return runCatching {
            // request(Long.MAX_VALUE) loads the full body into the source buffer, and reading from
            // a clone leaves that buffer intact for later reads.
            throwable.response()?.errorBody()?.source()?.let { source ->
                source.request(Long.MAX_VALUE)
                val clone = source.buffer.clone()
                val text = clone.readUtf8()
                if (text.isBlank()) {
                    // Blank text makes runCatching return null without trying to parse it.
                    return@runCatching null
                }
                Gson().fromJson(text, Map::class.java)["message"] as? String
            }
        }.getOrNull()
    }
}
