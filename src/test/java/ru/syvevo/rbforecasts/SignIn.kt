package ru.syvevo.rbforecasts

import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import ru.syvevo.stubs.runner.Phone
import ru.syvevo.stubs.runner.SignInPage

/** The stand-in's test user (stubs/server/data/gateway/users.json, code "sms_code"). */
const val TEST_PHONE = "79991234567"
const val TEST_CODE = "1234"

/**
 * Signs the stand-in's test user in the way the app does. My RB -> "registration" opens LoginFragment, a
 * WebView on the sign-in service's page; its JS does not run under Robolectric, so the runner's sign-in step plays
 * the page's part (stubs/runner SignInPage). From there the app's own success path runs: save the tokens, read
 * users/me, go to My RB.
 */
fun signIn(phone: Phone) {
    phone.step("tap", "#myRBBaseFragment")
    phone.step("tap", "#registration")
    phone.step("sign-in", "$TEST_PHONE $TEST_CODE")
    phone.step("idle", "")
    val screen = phone.screen()
    assertTrue("not signed in:\n$screen", "Пётр" in screen)
}

/** The test user's tokens (id, access_token, refresh_token) from the stand-in, by the app's phone sign-in calls. */
fun signInTokens(): JsonObject = SignInPage.tokens(TEST_PHONE, TEST_CODE)
