/*
 * OkHttp interceptor that fails fast when offline and adds identification and Authorization
 * headers to every request. It also recovers from a 401 by refreshing the token once and retrying.
 * intercept reads the user agent and access token from DataStoreService and builds the request
 * with buildRequest. On a 401 from a non-refresh endpoint it calls refreshAccessTokenSynchronized.
 * It then retries with the newly stored token, or returns a locally built 403 if the refresh
 * failed. The stored user data is state shared by concurrent calls, and the synchronized refresh
 * keeps parallel 401s from refreshing more than once.
 */
package ru.syvevo.data.util

import android.content.Context
import android.util.Log

import java.net.UnknownHostException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.data.model.user.RefreshTokenBodyDto

class HeaderInterceptor(
    private val dataStoreService: DataStoreService,
    private val context: Context,
) : Interceptor, KoinComponent {

    /**
     * Resolved from Koin lazily, on the first refresh rather than at construction.
     */
    private val usersServiceNew: UsersServiceNew by inject()

    /**
     * Built once per interceptor instance and reused for every matching request.
     */
    private val basicOddsAuth: String by lazy {
        "Basic ${Constants.ODDS_AUTH.toBase64()}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Offline requests throw UnknownHostException, an IOException, without touching the chain.
        if (!context.isConnectedToInternet()) {
            throw UnknownHostException()
        }
        val originalRequest = chain.request()
        val path = originalRequest.url.encodedPath
        val host = originalRequest.url.host

        val userAgent = dataStoreService.getUserAgent()
        val accessToken = dataStoreService.getUserData().accessToken

        // Callers mark requests that need the bearer token with the header isAuthorizable set to
        // true. buildRequest strips this marker before sending.
        val shouldAddAuthHeaders =
            originalRequest.header("isAuthorizable") == "true"

        val newRequest = buildRequest(
            originalRequest = originalRequest,
            host = host,
            path = path,
            userAgent = userAgent,
            accessToken = accessToken,
            shouldAddAuthHeaders = shouldAddAuthHeaders
        )

        val originalResponse = chain.proceed(newRequest)

        // Refresh endpoints are excluded so that a 401 from a refresh call never starts another
        // refresh.
        val isRefreshTokenRequest = path.contains("auth/refresh") || path.contains("users/refresh")
        val isUnauthorized = originalResponse.code == Constants.UNAUTHORIZED_RESPONSE_STATUS_CODE

        // Any request sent while a token was stored qualifies, even one without the marker. The
        // retry always adds the bearer header.
        if (isUnauthorized && !isRefreshTokenRequest && accessToken.isNotEmpty()) {
            val tokenRefreshed = refreshAccessTokenSynchronized(accessToken)
            if (tokenRefreshed) {
                // Closed before calling proceed again so that its body and connection are
                // released.
                originalResponse.close()

                val retryRequest = buildRequest(
                    originalRequest = originalRequest,
                    host = host,
                    path = path,
                    userAgent = userAgent,
                    accessToken = dataStoreService.getUserData().accessToken,
                    shouldAddAuthHeaders = true
                )
                return chain.proceed(retryRequest)
            } else {
                originalResponse.close()
                // Turns the 401 into a 403 so callers can tell a failed refresh from a plain
                // unauthorized response.
                return createSessionExpiredResponse(newRequest)
            }
        }

        return originalResponse
    }

    private fun buildRequest(
        originalRequest: Request,
        host: String,
        path: String,
        userAgent: String,
        accessToken: String,
        shouldAddAuthHeaders: Boolean
    ): Request {
        // header() replaces any existing value with the same name, so these values override ones
        // set by the caller.
        val builder = originalRequest.newBuilder()
            .removeHeader("isAuthorizable")
            .header(Constants.HEADER_APP_TYPE_KEY, Constants.HEADER_APP_TYPE)
            .header(Constants.HEADER_APP_OS_KEY, Constants.HEADER_APP_OS)
            .header(Constants.HEADER_APP_VERSION_KEY, "11.15")
            .header(Constants.HEADER_USER_AGENT, userAgent)

        when {
            // For this host the Basic credential always wins, whether or not the request is marked
            // or a token exists.
            host.contains("odds.example") -> {
                builder.header(Constants.HEADER_PARAM_USER_TOKEN_KEY, basicOddsAuth)
            }

            shouldAddAuthHeaders && accessToken.isNotEmpty() -> {
                builder.header(Constants.HEADER_PARAM_USER_TOKEN_KEY, "Bearer $accessToken")
            }
        }

        // Any path containing "users", refresh endpoints included, is sent with a JSON
        // Content-Type.
        if (path.contains("users")) {
            builder.header(
                Constants.HEADER_CONTENT_TYPE_KEY,
                Constants.HEADER_CONTENT_TYPE_APPLICATION_JSON
            )
        }
        return builder.build()
    }

    /**
     * Locks on this instance, so concurrent 401s queue here. The first one refreshes. Later ones
     * find a stored token that differs from the one they failed with, and return true without a
     * second call.
     */
    @Synchronized
    private fun refreshAccessTokenSynchronized(oldAccessToken: String): Boolean {
        val currentData = dataStoreService.getUserData()
        // Another thread has already refreshed the token
        if (currentData.accessToken.isNotEmpty() &&
            currentData.accessToken != oldAccessToken
        ) {
            return true
        }

        return try {
            // runBlocking bridges the suspend API, because intercept runs synchronously on the
            // calling thread.
            val response = runBlocking {
                usersServiceNew.refreshToken(
                    RefreshTokenBodyDto(
                        refresh_token = currentData.refreshToken
                    )
                )
            }

            // An empty new access token counts as failure and leaves the stored data untouched.
            if (response.accessToken.isNotEmpty()) {
                val newData = currentData.copy(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken
                )
                // Both tokens are replaced, while copy keeps all other user fields.
                dataStoreService.saveUserData(newData)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception is logged and treated as a failed refresh, which makes intercept
            // return the 403 response.
            Log.i("intercept", "onFailure during token refresh", e)
            false
        }
    }

    /**
     * Built without network I/O: status 403 with a reason phrase and a plain-text body, attached
     * to the request that got the 401.
     */
    private fun createSessionExpiredResponse(request: Request): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(Constants.SESSION_EXPIRED_STATUS_CODE)
            .message(SESSION_EXPIRED)
            .body(PLEASE_LOG_IN_AGAIN.toResponseBody("text/plain".toMediaType()))
            .build()

    companion object {
        private const val PLEASE_LOG_IN_AGAIN = "Session expired. Please log in again."
        private const val SESSION_EXPIRED = "Session expired or token refresh failed."
    }

}
