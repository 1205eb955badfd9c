package ru.syvevo.rbforecasts

import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.syvevo.stubs.runner.Phone

/** The stand-in's test user (stubs/server/data/gateway/users.json, code "sms_code"). */
const val TEST_PHONE = "79991234567"
const val TEST_CODE = "1234"

/**
 * Signs the stand-in's test user in the way the app does. My RB -> "registration" opens LoginFragment, a
 * WebView on the sign-in service's page; its JS does not run under Robolectric, so the page's part is played
 * here: the tokens come from the stand-in through the calls the app's own phone sign-in makes
 * (POST auth/send-code, POST auth/login, UsersServiceNew), and are handed to the page's JS bridge objects that
 * LoginFragment registered (AndroidTokenHandler.postMessage(token JSON), AndroidDismissHandler.postMessage("true")).
 * From there the app's own success path runs: save the tokens, read users/me, go to My RB.
 */
fun signIn(phone: Phone) {
    phone.step("tap", "#myRBBaseFragment")
    phone.step("tap", "#registration")
    val webView = phone.topActivity?.findViewById<WebView>(R.id.webView) ?: error("the login page is not open on ${phone.topActivity}:\n${phone.screen()}")
    val user = signInTokens()
    val token = Gson().toJson(
        mapOf(
            "id" to user["id"].asLong,
            "accessToken" to user["access_token"].asString,
            "refreshToken" to user["refresh_token"].asString,
            "phoneNumber" to TEST_PHONE,
        ),
    )
    val bridge = shadowOf(webView)
    bridge.getJavascriptInterface("AndroidTokenHandler").javaClass.getMethod("postMessage", String::class.java)
        .invoke(bridge.getJavascriptInterface("AndroidTokenHandler"), token)
    bridge.getJavascriptInterface("AndroidDismissHandler").javaClass.getMethod("postMessage", String::class.java)
        .invoke(bridge.getJavascriptInterface("AndroidDismissHandler"), "true")
    phone.step("idle", "")
    val screen = phone.screen()
    assertTrue("not signed in:\n$screen", "Пётр" in screen)
}

/** The test user's tokens (id, access_token, refresh_token) from the stand-in, by the app's phone sign-in calls. */
fun signInTokens(): JsonObject {
    gatewayRequest("POST", "auth/send-code", """{"phone":"$TEST_PHONE","type":"phone"}""", null)
    return gatewayRequest("POST", "auth/login", """{"phone":"$TEST_PHONE","code":"$TEST_CODE","grant_type":"phone_code"}""", null)
}

/** A call with an optional JSON body to the API gateway (the stand-in), with the user's [token] if given, answered JSON. */
fun gatewayRequest(method: String, path: String, body: String?, token: String?): JsonObject {
    val request = Request.Builder().url("https://api-gateway.sportsapp.example/$path")
        .method(method, body?.toRequestBody("application/json; charset=utf-8".toMediaType()))
    token?.let { request.header("Authorization", "Bearer $it") }
    OkHttpClient().newCall(request.build()).execute().use { r ->
        check(r.isSuccessful) { "$method $path: ${r.code}" }
        return Gson().fromJson(r.body!!.string(), JsonObject::class.java)
    }
}
