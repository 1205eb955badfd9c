/*
 * Tests how SingleMatchDetailResponse turns league tables and hockey stats that arrive in
 * different JSON shapes into one common shape. Each case parses raw JSON with Gson and then calls
 * the matching parse method.
 */
package ru.syvevo.entities.response.events

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SingleMatchDetailResponseTest {

    private fun parse(json: String) = Gson().fromJson(json, SingleMatchDetailResponse::class.java)

    @Test
    fun leagueTablesReadFromDataWrapperBarePositionsAndGatewayStages() {
        // The object form: the tables sit under data, with stage lists keyed by names such as
        // "all".
        val wrapped = parse("""{"leagueTables":{"data":{"all":[{"id":7,"positions":[{"n":1}]}]}}}""")
            .parseLeagueTables()
        assertEquals(7, wrapped?.data?.all?.single()?.id)
        assertEquals(1, wrapped?.data?.all?.single()?.positions?.size)

        // A bare array of positions becomes a single "all" stage holding both positions, and home
        // stays null.
        val bare = parse("""{"leagueTables":[{"n":1},{"n":2}]}""").parseLeagueTables()
        assertEquals("all", bare?.data?.all?.single()?.attributes?.location)
        assertEquals(2, bare?.data?.all?.single()?.positions?.size)
        assertNull(bare?.data?.home)

        // No "all" stage with positions: every stage also goes into "all".
        val stages = parse("""{"stages":[{"id":3,"location":"home","positions":[{"n":1}]}]}""")
            .parseLeagueTables()
        // The single home stage, id 3, is listed under home and also copied into all.
        assertEquals(3, stages?.data?.home?.single()?.id)
        assertEquals(3, stages?.data?.all?.single()?.id)
    }

    @Test
    fun hockeyStatsUnwrapDataAndKeepMissingSidesNull() {
        // The stats are wrapped in data, and shots_on_goal_first has only a home side.
        val stats = parse("""{"stats":{"data":{"goals":{"home":2,"away":1},"shots_on_goal_first":{"home":5}}}}""")
            .parseDataStatsHockey()
        assertEquals(2, stats?.goals?.home)
        assertEquals(5, stats?.shotsOnGoalFirst?.home)
        // The missing away side stays null rather than 0, and a missing block such as hits stays
        // null too.
        assertNull(stats?.shotsOnGoalFirst?.away)
        assertNull(stats?.hits)
    }
}
