/*
 * Checks mapPeriod: known codes match after trimming and ignoring case, an unknown code returns
 * untouched with its spaces, and null gives an empty string.
 */
package ru.syvevo.data.mapper.event

import org.junit.Assert.assertEquals
import org.junit.Test

class MapPeriodTest {

    @Test
    fun knownCodesAreMatchedIgnoringCaseAndSpaces() {
        assertEquals("1-й тайм", " 1st_Half ".mapPeriod())
        assertEquals("Перерыв", "HT".mapPeriod())
        assertEquals("3-й период", "3rd_period".mapPeriod())
    }

    @Test
    fun unknownCodeIsReturnedAsGivenAndNullBecomesEmpty() {
        assertEquals(" Final ", mapPeriod(" Final "))
        assertEquals("", (null as String?).mapPeriod())
    }
}
