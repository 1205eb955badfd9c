package ru.syvevo.domain.utils

import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Only the "Expected" parse error respects attempt. A 502, a timeout or a "closed" error is
 * retried on every attempt.
 */
fun Throwable.isRequestNeedBeRetried(attempt: Long, repeatCount: Long = 2): Boolean {
    return this is HttpException && this.code() == 502 ||
            this is JsonSyntaxException && this.cause is IllegalStateException ||
            this is IllegalStateException && this.message == "closed" ||
            this is IllegalStateException && this.message?.contains("Expected") == true && attempt <= repeatCount ||
            this is SocketTimeoutException
}

/**
 * A 500 is retried only while attempt <= repeatCount, and never when repeatCount is 0.
 */
fun Throwable.isServerErrorAndNeedRetry(attempt: Long, repeatCount: Long): Boolean {
    return this is HttpException && (this.code() == 500) &&
            attempt <= repeatCount && repeatCount > 0
}

fun Throwable.isRetryCall(attempt: Long, repeatCount: Long): Boolean {
    // The second check keeps its default limit of 2 for parse errors, and every cause it covers is also bounded by repeatCount.
    return isServerErrorAndNeedRetry(attempt, repeatCount) ||
            isRequestNeedBeRetried(attempt) && attempt <= repeatCount
}
