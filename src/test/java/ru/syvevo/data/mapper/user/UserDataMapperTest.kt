/*
 * Tests UserDataMapper, with its real nested mappers, on Gson-parsed UserDataResponse JSON.
 */
package ru.syvevo.data.mapper.user

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.data.mapper.bookmaker.BookMakerLoginMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerMapper
import ru.syvevo.entities.response.user.UserDataResponse

class UserDataMapperTest {

    private val mapper = UserDataMapper(
        SocialsMapper(), ShortStatsMapper(), BookMakerMapper(), YoutubeBlockMapper(), BookMakerLoginMapper()
    )

    private fun user(json: String) = mapper.transform(Gson().fromJson(json, UserDataResponse::class.java))

    @Test
    fun bonusesAreReadFromEitherAMapOrAList() {
        // Bonus ids come from map values or list items alike and are truncated, not rounded: 3.9
        // gives 3 and 2.5 gives 2. A missing field gives an empty list.
        assertEquals(listOf(3L, 7L), user("""{"bonuses_interested_in": {"a": 3.9, "b": 7}}""").bonusesInterestedIn)
        assertEquals(listOf(1L, 2L), user("""{"bonuses_interested_in": [1, 2.5]}""").bonusesInterestedIn)
        assertEquals(emptyList<Long>(), user("{}").bonusesInterestedIn)
    }

    @Test
    fun initialsFallBackToNameLettersAndRelativeAvatarsGetTheHost() {
        // Empty initials fall back to the first letters of the first and last names, so Anna Smith
        // gives AS. A relative avatar path gets the site host, while an absolute URL is kept as
        // given.
        val model = user("""{"first_name": "Anna", "last_name": "Smith", "initials": "", "avatar": "/a.png"}""")

        assertEquals("AS", model.initials)
        assertEquals("https://bookmaker-ratings.ru/a.png", model.avatar.fullUri)
        assertEquals(
            "http://cdn/b.png",
            user("""{"avatar": "http://cdn/b.png"}""").avatar.thumbnailUri
        )
    }

    @Test
    fun fractionalLostAndReturnPercentsInShortStatsAreRounded() {
        val stats = user("""{"short_stats": {"bets_won_percent": 55.5, "bets_lost_percent": 33.3, "bets_return_percent": 11.7}}""").shortStats

        // Here the percents are rounded: 33.3 gives 33 and 11.7 gives 12, unlike the truncated
        // bonus ids.
        assertEquals(33L, stats.betsLostPercent)
        assertEquals(12L, stats.betsReturnPercent)
    }
}
