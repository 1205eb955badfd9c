package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PostOddsTest {

    private fun rows(json: String) =
        Gson().fromJson(json, PostOdds::class.java).oddsList.items

    @Test
    fun aRowWithNullOrMissingOutcomesHasNoOutcomeItems() {
        val items = rows("""{"odds": [[1, null, null, null, 0], [2]], "externalRbIds": {}, "version": 1}""")
        assertTrue(items[0].outcomeItems.isEmpty())
        assertTrue(items[1].outcomeItems.isEmpty())
    }

    @Test
    fun outcomesAreStillReadFromTheFourthSlot() {
        val items = rows("""{"odds": [[1, null, null, {"9": [1, 2, 0, 0, 0, {"12": [1.85, 1]}]}, 0]], "externalRbIds": {}, "version": 1}""")
        assertEquals("9", items.single().outcomeItems.single().id)
        assertEquals(12, items.single().outcomeItems.single().coefficientItems?.single()?.bookmakerId)
    }
}
