/*
 * Tests the six-hour rule for the full-screen banner, using an in-memory store for the first-open
 * time. The file also defines unused(), a reified helper that builds a JDK proxy for an interface
 * whose methods all throw. Test classes delegate to it with "by", so only the methods they
 * override can be called.
 */
package ru.syvevo.domain.usecases

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syvevo.domain.repository.DataStoreRepository

class ShouldShowFullScreenBannerUseCaseImplTest {

    // Only the banner time is stored; any other call fails the test.
    private class FakeStore(var firstOpen: Long) : DataStoreRepository by unused() {
        override fun getFullScreenBannerFirstOpen() = firstOpen
        override fun setFullScreenBannerFirstOpen(timeInMillis: Long) {
            firstOpen = timeInMillis
        }
    }

    @Test
    fun `the first open only records the time`() {
        // 0 means no first-open time has been recorded yet.
        val store = FakeStore(firstOpen = 0)

        // Returns false and stores the current time, so the first open never shows the banner.
        assertFalse(ShouldShowFullScreenBannerUseCaseImpl(store)())
        assertTrue(store.firstOpen > 0)
    }

    @Test
    fun `after six hours the banner shows once and the wait starts again`() {
        // 7 × 60 × 60 × 1000 = 25,200,000 ms, which is longer than the six-hour wait.
        val sevenHoursAgo = System.currentTimeMillis() - 7 * 60 * 60 * 1000
        val store = FakeStore(firstOpen = sevenHoursAgo)
        val useCase = ShouldShowFullScreenBannerUseCaseImpl(store)

        assertTrue(useCase())
        // An immediate second call sees the reset time, so it returns false.
        assertFalse(useCase())
        // The stored time moved forward to the moment of the first call.
        assertTrue(store.firstOpen > sevenHoursAgo)
    }
}

/**
 * T must be an interface, because newProxyInstance only builds interface proxies. Every call,
 * including toString and equals, throws UnsupportedOperationException with the method's name.
 */
internal inline fun <reified T : Any> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
