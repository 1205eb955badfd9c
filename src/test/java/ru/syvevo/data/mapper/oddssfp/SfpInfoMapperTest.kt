/*
 * Tests SfpInfoMapper on hand-built SfpInfo: markets 1 "1X2" and 3 "Handicap", outcome types 7 and
 * 8, and one post-odds row holding the outcome map. Coefficients sit under key "12", which the
 * PostOdds map turns into bookmaker id 5. The handicap, 1X2 and null-input cases each check one
 * part of the mapping.
 */
package ru.syvevo.data.mapper.oddssfp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syvevo.entities.response.oddsEvents.sfp.MarketsTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.OutcomesTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.PostOdds
import ru.syvevo.entities.response.oddsEvents.sfp.SfpInfo

class SfpInfoMapperTest {

    private val mapper = SfpInfoMapper()

    /** One outcome tuple: market, outcome type, variety, event type, period, coefficients, param. */
    private fun outcome(market: Int, type: Int, coefficient: Double?, param: String?): List<Any?> =
        listOf(market, type, 1, 1, 0, coefficient?.let { mapOf("12" to listOf(it, 1)) }, param, null)

    private fun map(outcomes: Map<String, List<Any?>>): SfpInfo = SfpInfo(
        marketsTypeItems = listOf(MarketsTypeItem(1, "1X2"), MarketsTypeItem(3, "Handicap")),
        outcomesTypeItems = listOf(OutcomesTypeItem(7, "H1", 3), OutcomesTypeItem(8, "H2", 3)),
        postOdds = PostOdds(listOf(listOf(100, null, null, outcomes, 0)), mapOf(12 to 5), 3)
    )

    @Test
    fun handicapPairsOppositeSignsAndSkipsQuarterLines() {
        val item = mapper.transform(
            map(
                mapOf(
                    "a" to outcome(3, 7, 1.9, "1.5"),
                    "b" to outcome(3, 8, 1.8, "-1.5"),
                    "c" to outcome(3, 7, 2.1, "1.25"),
                    "d" to outcome(3, 8, 1.7, "-1.25"),
                )
            )
        ).uiItems.single()

        // single() fails the test unless exactly one row remains: a and b pair as +1.5 and -1.5,
        // while the 1.25 quarter lines c and d are left out.
        val row = item.uiOutcomeHandicap.table.single()
        assertEquals("a", row.first.uiItem?.id)
        assertEquals("b", row.second.uiItem?.id)
        assertEquals(5, row.first.uiItem?.uiCoefficientMax?.bookmakerRbId)
        // 1.9 is formatted with two decimals as "1.90".
        assertEquals("1.90", row.first.uiItem?.uiCoefficientMax?.coefficientValueFormat)
    }

    @Test
    fun oneXTwoIsEmptyOnlyWithoutAnyCoefficient() {
        // isEmpty stays true with an outcome that has no coefficient, and turns false once one
        // outcome has a price, here type 2, read as x.
        val empty = mapper.transform(map(mapOf("w1" to outcome(1, 1, null, null)))).uiItems.single()
        val filled = mapper.transform(map(mapOf("x" to outcome(1, 2, 3.4, null)))).uiItems.single()

        assertTrue(empty.uiOutcome1x2.isEmpty)
        assertFalse(filled.uiOutcome1x2.isEmpty)
        assertEquals("x", filled.uiOutcome1x2.x.uiItem?.id)
    }

    @Test
    fun missingInputGivesEmptyListsAndVersionZero() {
        val list = mapper.transform(null)

        assertTrue(list.uiItems.isEmpty())
        assertEquals(0, list.version)
    }
}
