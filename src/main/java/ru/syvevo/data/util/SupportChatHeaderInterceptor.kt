/*
 * Adds the user agent, the bearer token and, for support chat and attachment URLs, an anonymous id
 * header to each request passing through. Each header is added only when its stored value is
 * non-empty. Unlike HeaderInterceptor, it does no connectivity check and no token refresh.
 */
package ru.syvevo.data.util

import okhttp3.Interceptor
import okhttp3.Response

import ru.syvevo.data.dataservice.appservice.DataStoreService

class SupportChatHeaderInterceptor(private val dataStoreService: DataStoreService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val path = originalRequest.url.toString()
        val builder = originalRequest.newBuilder()

        val userAgent = dataStoreService.getUserAgent()
        if (userAgent.isNotEmpty()) {
            builder.header(Constants.HEADER_USER_AGENT, userAgent)
        }

        // Searches the full URL string, query included, so either segment may appear anywhere in
        // it.
        val isSupportRequest = path.contains("/support/chat/") || path.contains("/support/attachments")

        if (isSupportRequest) {
            val anonId = dataStoreService.getAnonId()
            if (anonId.isNotEmpty()) {
                builder.header("x-anon-id", anonId)
            }
        }

        val accessToken = dataStoreService.getUserData().accessToken
        if (accessToken.isNotEmpty()) {
            builder.header(Constants.HEADER_PARAM_USER_TOKEN_KEY, "Bearer $accessToken")
        }

        return chain.proceed(builder.build())
    }

}
