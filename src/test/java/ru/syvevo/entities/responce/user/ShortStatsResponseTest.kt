/*
 * Parses one JSON object with fractional percentages into three response classes with Gson, and
 * expects each class to keep 33.3 and 11.2 exactly. Two of the classes are named
 * ShortStatsResponse, one in this package and one in the user response package, hence the import
 * alias.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.entities.response.user.UserStatisticResponse
import ru.syvevo.entities.response.user.ShortStatsResponse as UserShortStatsResponse

class ShortStatsResponseTest {

    /**
     * Snake-case keys, which each class must map to its betsLostPercent and betsReturnPercent
     * fields.
     */
    private val json = """{"bets_won_percent": 55.5, "bets_lost_percent": 33.3, "bets_return_percent": 11.2}"""

    @Test
    fun fractionalLostAndReturnPercentsParseInEachUserStatsResponse() {
        val stats = Gson().fromJson(json, ShortStatsResponse::class.java)
        assertEquals(listOf(33.3, 11.2), listOf(stats.betsLostPercent, stats.betsReturnPercent))
        val userDataStats = Gson().fromJson(json, UserShortStatsResponse::class.java)
        assertEquals(listOf(33.3, 11.2), listOf(userDataStats.betsLostPercent, userDataStats.betsReturnPercent))
        val statistic = Gson().fromJson(json, UserStatisticResponse::class.java)
        assertEquals(listOf(33.3, 11.2), listOf(statistic.betsLostPercent, statistic.betsReturnPercent))
    }
}
