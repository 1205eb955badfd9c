/*
 * Tests retryCall on cold flows whose bodies count how many times they are collected. Each retry
 * collects the flow from the start again, so the counter gives the number of attempts.
 */
package ru.syvevo.domain.utils

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RetryCallTest {

    private fun http(code: Int) =
        HttpException(Response.error<Any>(code, "".toResponseBody("application/json".toMediaType())))

    @Test
    fun `a 500 is retried up to repeatCount times`() = runTest {
        var attempts = 0
        // Fails twice with 500 and then emits. With repeatCount 2 that is one first try plus two
        // retries, three attempts in all.
        val result = flow {
            attempts++
            if (attempts < 3) throw http(500)
            emit("ok")
        }.retryCall(repeatCount = 2).toList()

        assertEquals(listOf("ok"), result)
        assertEquals(3, attempts)
    }

    @Test
    fun `other errors reach the collector without a retry`() = runTest {
        var attempts = 0
        // Throws 404 on every collection. The error must pass through after the first attempt.
        val failing = flow<String> {
            attempts++
            throw http(404)
        }.retryCall(repeatCount = 2)

        // runCatching around toList catches the rethrown HttpException so that it can be
        // inspected.
        val error = runCatching { failing.toList() }.exceptionOrNull()

        assertTrue(error is HttpException)
        assertEquals(1, attempts)
    }
}
