/*
 * Wraps the bookmakers API service in flows for the domain layer, turning each response into UI
 * models through the injected mappers. Filter items are cached in this instance's list after the
 * first fetch. The directory call stores its mapped list in the shared bookmakersDirectory, which
 * getBookmakersProfile only reads, so profiles resolve only after a directory load.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BookmakersService
import ru.syvevo.data.mapper.bookmaker.BookmakerForFilterMapper
import ru.syvevo.data.mapper.bookmaker.BookmakerReviewMapper
import ru.syvevo.data.mapper.bookmaker.toUIRecommendedBkModel
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.utils.bookmakersDirectory

@Single
internal class BookmakerRepositoryImpl(
    private val bookmakersService: BookmakersService,
    private val bookmakerMapper: BookmakerReviewMapper,
    private val bookmakerForFilterMapper: BookmakerForFilterMapper
) : BookmakerRepository {

    /**
     * Cache for getBookmakersForFilter; it is filled once and never cleared, so it lives as long
     * as this single instance.
     */
    private val bookmakerForFilterData = mutableListOf<UIFilterItem>()

    override fun getBookmakers(
        withTotal: Int?,
        sorts: List<String>,
        filters: Map<String, String>
    ): Flow<List<UIBookmakerReviewModel>> =
        emitFlow {
            bookmakersService
                .getBookmakers(
                    withTotal = withTotal,
                    sort = sorts,
                    otherFilters = filters
                ).results.map { bookmakerMapper.transform(it) }
        }

    override fun getBookmakersForFilter(): Flow<List<UIFilterItem>> = emitFlow {
        // Unlocked fast path: a filled cache skips the network call entirely.
        if (bookmakerForFilterData.isNotEmpty()) return@emitFlow bookmakerForFilterData

        val fetched = bookmakersService
            .getBookmakers(
                sort = listOf("rating:desc", "priority:desc", "name:asc"),
                otherFilters = mapOf("filter[tsupis]" to "true")
            ).results
            .map { item -> bookmakerForFilterMapper.transform(item) }
        // Two concurrent first calls can both fetch, but the re-check under the lock keeps only
        // the first result, so the list is never filled twice.
        synchronized(bookmakerForFilterData) {
            if (bookmakerForFilterData.isEmpty()) bookmakerForFilterData.addAll(fetched)
        }
        // Returns the cached mutable list itself, not a copy, so every caller shares the same list
        // object.
        return@emitFlow bookmakerForFilterData
    }

    override fun getBookmakersForDirectory(): Flow<List<UIBookmakerReviewModel>> = emitFlow {

        return@emitFlow bookmakersService
            .getBookmakers(
                sort = listOf("rating:desc", "priority:desc", "name:asc"),
                otherFilters = mapOf("filter[tsupis]" to "true")
            ).results
            .map { bookmakerMapper.transform(it) }
            .also {
                // Overwrites the shared directory on every call, replacing any earlier list that
                // profile lookups would have used.
                bookmakersDirectory = it
            }
    }

    override fun getBookmakersProfile(ids: List<Long>?): Flow<List<UIBookMaker>> =
        emitFlow {
            val result = mutableListOf<UIBookMaker>()
            // Null ids or a null directory yield an empty list, ids missing from the directory are
            // silently dropped, and duplicate ids add duplicate entries; for ids [3, 9] with only
            // id 3 in the directory, one item comes back.
            ids?.forEach { id ->
                bookmakersDirectory?.find { id == it.id.toLong() }?.let {
                    result.add(UIBookMaker(it.id.toLong(), it.logoWhite))
                }
            }
            return@emitFlow result
        }

    override fun getRecommendedBk(): Flow<List<UIRecommendedBkModel>> = emitFlow {
        bookmakersService
            .getBkRecommended()
            .map { it.toUIRecommendedBkModel() }
    }

    override fun getBookmakerDetail(id: Int): Flow<UIBookmakerReviewModel> =
        emitFlow {
            // Fetches a single bookmaker by numeric id and maps it with the same review mapper as
            // the list calls.
            bookmakerMapper.transform(bookmakersService.getBookmakerInfo(id))
        }

    override fun getBookmakerDetailBySlug(slug: String): Flow<UIBookmakerReviewModel> =
        emitFlow {
            bookmakerMapper.transform(
                bookmakersService.getBookmakerInfoBySlug(
                    // the old Parimatch review slug is served under the Pari slug
                    if (slug == "obzor-bukmekerskoj-kontory-parimatch-tsupis") "obzor-bukmekerskoj-kontory-pari-tsupis"
                    else slug
                )
            )
        }
}
