/*
 * Checks that the string-to-epoch conversions are not shifted by fractional seconds or by the
 * device's time zone. Two of the conversions return seconds and toDateISO8601Format returns
 * milliseconds, which is why one check uses expected × 1000.
 */
package ru.syvevo.domain.utils

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateExtensionsTest {

    // 2024-05-01T18:00:00Z in epoch seconds.
    private val expected = 1714586400L

    @Test
    fun `a six-digit fraction is read as microseconds, not milliseconds`() {
        // Read as milliseconds, .999999 would add about 16.7 minutes (999,999 ms). Read as
        // microseconds, it is under one second and falls away in whole seconds.
        val text = "2024-05-01T18:00:00.999999+00:00"

        assertEquals(expected, text.toDateAMPC())
        assertEquals(expected, text.toDateISO8601FormatDiv1000(plusDay = false))
    }

    @Test
    fun `an ISO string marked Z is read as UTC on a device outside UTC`() {
        val zone = TimeZone.getDefault()
        // Sets a default zone away from UTC. The finally block restores the previous zone so other
        // tests in the same JVM are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            assertEquals(expected * 1000, "2024-05-01T18:00:00.000Z".toDateISO8601Format())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
