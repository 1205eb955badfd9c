// Phone runner (stubs/runner, not part of the app): plays the sign-in page that LoginFragment opens in its WebView,
// whose JS does not run under Robolectric. The page's part: the tokens come from the API stand-in through the calls
// that the app's own phone sign-in makes (POST auth/send-code, POST auth/login), and are handed to the page's JS
// bridge objects that LoginFragment registered, as the page's JS would (AndroidTokenHandler.postMessage(token JSON),
// then AndroidDismissHandler.postMessage("true")). From there the app's own success path runs.
package ru.syvevo.stubs.runner

import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

object SignInPage {
    /** The app's API gateway (DataModule), served by the stand-in. */
    private const val GATEWAY = "https://api-gateway.sportsapp.example/"

    /** The page's part for [phone] and its confirm [code] on the open sign-in page [webView]. */
    fun play(webView: WebView, phone: String, code: String) {
        val bridge = shadowOf(webView)
        fun post(name: String, message: String) = bridge.getJavascriptInterface(name).let {
            it.javaClass.getMethod("postMessage", String::class.java).invoke(it, message)
        }
        val user = runCatching { tokens(phone, code) }.getOrElse { error("sign-in: no tokens for $phone with code $code (${it.message})") }
        val token = mapOf(
            "id" to user["id"].asLong,
            "accessToken" to user["access_token"].asString,
            "refreshToken" to user["refresh_token"].asString,
            "phoneNumber" to phone,
        )
        post("AndroidTokenHandler", Gson().toJson(token))
        post("AndroidDismissHandler", "true")
    }

    /** Whether [webView] is the sign-in page: it carries the page's bridge objects. */
    fun isOpen(webView: WebView) = shadowOf(webView).getJavascriptInterface("AndroidTokenHandler") != null

    /** The user's tokens (id, access_token, refresh_token) from the stand-in, by the sign-in's calls. */
    fun tokens(phone: String, code: String): JsonObject {
        gatewayRequest("POST", "auth/send-code", """{"phone":"$phone","type":"phone"}""", null)
        return gatewayRequest("POST", "auth/login", """{"phone":"$phone","code":"$code","grant_type":"phone_code"}""", null)
    }

    /** A call with an optional JSON body to the API gateway (the stand-in), with the user's [token] if given, answered JSON. */
    fun gatewayRequest(method: String, path: String, body: String?, token: String?): JsonObject {
        val request = Request.Builder().url(GATEWAY + path)
            .method(method, body?.toRequestBody("application/json; charset=utf-8".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use { r ->
            check(r.isSuccessful) { "$method $path: ${r.code}" }
            return Gson().fromJson(r.body!!.string(), JsonObject::class.java)
        }
    }
}
