/*
 * Serves match timeline, lineups and odds as flows by calling OddsService and mapping the
 * responses to UI models. Timeline and lineups results are kept in mutable fields and emitted
 * again unless the caller sets networkCall, and the clear methods reset those fields. Odds need
 * two lookup lists fetched in parallel, then an odds request, and all three are joined in
 * SfpInfoMapper. The mappers are shared objects configured through properties, so each call sets
 * them right before mapping.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import retrofit2.http.Body
import ru.syvevo.data.dataservice.apiservice.OddsService
import ru.syvevo.data.mapper.lineups.LineupsMapper
import ru.syvevo.data.mapper.oddssfp.SfpInfoMapper
import ru.syvevo.data.mapper.timeline.TimelineMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.oddssfp.UIOddsList
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineNew
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.entities.request.odds.sfp.OddsRequest
import ru.syvevo.entities.response.oddsEvents.sfp.MarketsTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.OutcomesTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.PostOdds
import ru.syvevo.entities.response.oddsEvents.sfp.SfpInfo

/**
 * Koin creates one instance of this class, so the cached fields below are shared by every caller.
 */
@Single
class OddsRepositoryImpl(
    private val oddsService: OddsService,
    private val lineupsMapper: LineupsMapper,
    private val timelineMapper: TimelineMapper,
    private val sfpInfoMapper: SfpInfoMapper
) : OddsRepository {

    /**
     * Filled after a fetch has been mapped, and read back whenever networkCall is false.
     */
    private var lineupsCached: UILineups? = null
    private var timelineCached: List<UITimeline>? = null
    private var newTimelineCached: List<UITimelineNew>? = null

    private var personalCachedMatches: List<UIMatchDataModel>? = null
    private var cachedLastMatches: List<UIMatchDataModel>? = null

    override fun clearH2HMatchesCache() {
        this@OddsRepositoryImpl.personalCachedMatches = null
        this@OddsRepositoryImpl.cachedLastMatches = null
    }

    /**
     * Drops the lineups and both timeline caches together, so the next getLineups or getTimeline
     * call fetches again even with networkCall false.
     */
    override fun clearLineupsCache() {
        this@OddsRepositoryImpl.lineupsCached = null
        this@OddsRepositoryImpl.timelineCached = null
        this@OddsRepositoryImpl.newTimelineCached = null
    }

    override fun getTimeline(sportId: Int, eventId: Long, networkCall: Boolean): Flow<List<UITimeline>> =
        emitFlow {
            // With a cached list and networkCall false, that list is emitted and no request is
            // sent. With networkCall true, or before the first fetch, the timeline is fetched and
            // cached again.
            this@OddsRepositoryImpl.timelineCached?.takeIf { !networkCall } ?: getTimelineCache(
                sportId,
                eventId
            )
        }

    private suspend fun getTimelineCache(sportId: Int, eventId: Long): List<UITimeline> {
        // This is set after the fetch and right before the transform, so the mapper holds this
        // sport when the list is mapped.
        val response = oddsService.getTimeline(eventId)
        timelineMapper.sportId = sportId
        return response
            .let {
                timelineMapper.transform(it)
            }
            .also {
                // If transform yields null, the cache is set to null and the empty list is
                // returned, so the next read fetches again.
                this.timelineCached = it
            }
            ?: emptyList()
    }

    override fun getLineups(
        sportId: Int,
        eventId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        networkCall: Boolean
    ): Flow<UILineups> =
        emitFlow {
            // As with the timeline, the cache is returned only when networkCall is false. The
            // shared mapper is given this match's sport and teams before it maps the list.
            this@OddsRepositoryImpl.lineupsCached?.takeIf { !networkCall } ?: oddsService.getLineups(eventId).let { response ->
                lineupsMapper.run {
                    this.sportId = sportId
                    this.firstTeamId = firstTeamId
                    this.secondTeamId = secondTeamId
                    // This path always marks the lineups as confirmed.
                    isConfirmed = true
                    transform(response)
                }
            }.also { this.lineupsCached = it }
        }

    /**
     * Each helper wraps one service call in a flow that getOdds reads with firstOrNull, which
     * gives null if the flow completes without a value.
     */
    private fun getMarketsTypes(): Flow<List<MarketsTypeItem>> =
        emitFlow { oddsService.marketsTypes() }

    private fun getOutcomesTypes(): Flow<List<OutcomesTypeItem>> =
        emitFlow { oddsService.outcomesTypes() }

    private fun getOdds(@Body requestOdds: OddsRequest): Flow<PostOdds> =
        emitFlow { oddsService.odds(odds = requestOdds) }


    /**
     * Every path emits exactly one value: the mapped odds, or the empty list when a lookup or the
     * odds response is missing.
     */
    override fun getOdds(mergerIds: List<Int>): Flow<UIOddsList> = flow {
        coroutineScope {
            // Both lookups start at once inside coroutineScope. If either throws, the scope
            // cancels the other and the error leaves the flow.
            val marketsTypesRes = async { getMarketsTypes().firstOrNull() }
            val outcomesRes = async { getOutcomesTypes().firstOrNull() }

            val marketsTypes = marketsTypesRes.await()
            val outcomes = outcomesRes.await()

            // An empty or absent lookup emits the empty list without sending the odds request.
            if (marketsTypes.isNullOrEmpty() || outcomes.isNullOrEmpty()) {
                emit(sfpInfoMapper.transform(null))
                return@coroutineScope
            }

            // Only mergerIds comes from the caller and every other filter is fixed. For example,
            // marketRegistryIds expands to the 19 ids 1 through 19.
            val oddsRequests = OddsRequest(
                gameIds = null,
                sportradarIds = null,
                mergerIds = mergerIds,
                marketRegistryIds = (1..19).toList(),
                gameVarietyIds = listOf(1),
                gameTypeIds = listOf(1),
                gamePeriodNumbers = listOf(0),
                bookmakerIds = listOf(1, 2, 17, 19, 13, 5, 8),
                flags = 0
            )

            // Sent only after both lookups have completed and proved non-empty.
            val postOddsRes = getOdds(oddsRequests).firstOrNull()
            if (postOddsRes != null) {
                SfpInfo(
                    marketsTypeItems = marketsTypes,
                    outcomesTypeItems = outcomes,
                    postOdds = postOddsRes
                ).let(sfpInfoMapper::transform)
                    .let { emit(it) }
            } else {
                // A missing odds response maps the same way as a missing lookup.
                emit(sfpInfoMapper.transform(null))
            }
        }
    }
}
