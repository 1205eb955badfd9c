/*
 * Feeds Gson-parsed AttributesWidgets to TennisMapper, with real player and ground-type mappers,
 * and checks the winner and pair-game flags it derives.
 */
package ru.syvevo.data.mapper.event

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syvevo.entities.response.events.newevents.AttributesWidgets

class TennisMapperTest {

    private fun map(json: String) = TennisMapper(PlayerMapper(), GroundTypeMapper())
        .transform(Gson().fromJson(json, AttributesWidgets::class.java))

    @Test
    fun singlesWinnerIsTheHomePlayerAgainstTheAwayPlayer() {
        // A score of 2 against 0 marks home the winner and away the loser; one player a side is
        // singles.
        val tennis = map("""{"home1":{"id":1,"score":2},"away1":{"id":2,"score":0}}""")
        assertTrue(tennis.isHomeWinner)
        assertTrue(tennis.isAwayLoser)
        assertFalse(tennis.isAwayWinner)
        assertFalse(tennis.isPairGame)
    }

    @Test
    fun aPairGameNeedsBothAwayPlayers() {
        // Home2 without away2 is still not a pair game; all four players are needed.
        assertFalse(map("""{"home1":{"id":1},"home2":{"id":2},"away1":{"id":3}}""").isPairGame)
        assertTrue(map("""{"home1":{"id":1},"home2":{"id":2},"away1":{"id":3},"away2":{"id":4}}""").isPairGame)
    }
}
