/*
 * Declares match data reads: a timeline and lineups keyed by sport and event id, and odds keyed by
 * a list of merger ids, each returned as a Flow. Two methods clear the lineups and H2H matches
 * caches; they are plain non-suspending calls with no result.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.oddssfp.UIOddsList
import ru.syvevo.domain.model.timeline.UITimeline

interface OddsRepository {
    fun getTimeline(
        sportId: Int,
        eventId: Long,
        networkCall: Boolean = false
    ): Flow<List<UITimeline>>

    /**
     * Like getTimeline, networkCall defaults to false here.
     */
    fun getLineups(
        sportId: Int,
        eventId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        networkCall: Boolean = false
    ): Flow<UILineups>

    fun clearLineupsCache()

    /**
     * Takes several merger ids at once and emits a single UIOddsList for them.
     */
    fun getOdds(mergerIds: List<Int>): Flow<UIOddsList>

    fun clearH2HMatchesCache()
}
