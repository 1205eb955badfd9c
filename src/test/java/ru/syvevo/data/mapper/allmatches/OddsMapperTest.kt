/*
 * Checks that OddsMapper takes each outcome's change from its own JSON key; the three values 1, -1
 * and 0 differ, so any crossed field would fail an assertion.
 */
package ru.syvevo.data.mapper.allmatches

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.entities.response.allmatches.Odds

class OddsMapperTest {

    @Test
    fun eachOutcomeKeepsItsOwnChange() {
        val odds = Gson().fromJson(
            """{"bk_id":3,"odd_1":2.1,"odd1_change":1,"odd_x":3.4,"oddx_change":-1,"odd_2":3.9,"odd2_change":0}""",
            Odds::class.java
        )
        val ui = OddsMapper().transform(odds)
        assertEquals(1, ui.odd1Change)
        assertEquals(-1, ui.oddxChange)
        assertEquals(0, ui.odd2Change)
    }
}
