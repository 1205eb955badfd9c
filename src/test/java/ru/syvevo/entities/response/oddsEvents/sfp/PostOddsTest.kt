/*
 * Checks that parsing PostOdds gives an empty outcome list for odds rows whose outcome positions
 * are null or missing.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test

class PostOddsTest {

    private fun rows(json: String) =
        Gson().fromJson(json, PostOdds::class.java).oddsList.items

    @Test
    fun aRowWithNullOrMissingOutcomesHasNoOutcomeItems() {
        // Row 1 has nulls after its first value, and row 2 has only its first value.
        val items = rows("""{"odds": [[1, null, null, null, 0], [2]], "externalRbIds": {}, "version": 1}""")
        assertTrue(items[0].outcomeItems.isEmpty())
        assertTrue(items[1].outcomeItems.isEmpty())
    }
}
