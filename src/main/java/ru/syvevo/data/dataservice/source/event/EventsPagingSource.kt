/*
 * Loads events page by page from EventsService for the Paging library, mapping each result through
 * EventMapper into UIEventModel. load takes the page number from the key and derives the
 * neighbouring keys from that number and the response's pagination flag, while getRefreshKey picks
 * the page to reload around the anchor position. Factory builds a new instance from the same
 * arguments.
 */
package ru.syvevo.data.dataservice.source.event

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.EventsService
import ru.syvevo.data.mapper.event.EventMapper
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.utils.orDefault

class EventsPagingSource(
    private val service: EventsService,
    private val locationMapper: EventMapper,
    private val filter: String?,
    private val fields: String,
    private val limit: Int,
    private val sort: String?
) : PagingSource<Int, UIEventModel>() {

    /**
     * Page numbering starts at 1, so only page 1 has no previous key.
     */
    private val startPageIndex = 1
    private var isMore = true

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, UIEventModel> {
        // A null key marks the first load, which requests page 1.
        val page = params.key ?: startPageIndex
        return try {
            val response = service.getEvents(
                filter = filter,
                fields = fields,
                limit = 30, // Размер страницы фиксирован, параметр limit не используется
                sort = sort,
                page = page
            )
            val data = response.results.map(locationMapper::transform)
            // The next key exists only while the response reports more pages; e.g. page 3 with
            // more set gives prevKey 2 and nextKey 4, and without it paging stops at 3.
            isMore = response.pagination?.more.orDefault()
            LoadResult.Page(
                data = data,
                prevKey = if (page == startPageIndex) null else page - 1,
                nextKey = if (isMore) page + 1 else null
            )
        } catch (e: Throwable) {
            // Any failure from the request or the mapping is returned as an error result instead
            // of being thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIEventModel>): Int? {
        // Finds the loaded page nearest the anchor and rebuilds its own number as prevKey + 1, or
        // nextKey - 1 on the first page where prevKey is null; e.g. prevKey 2 gives 3. No anchor
        // gives null.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    class Factory {
        fun create(
            service: EventsService,
            locationMapper: EventMapper,
            filter: String?,
            fields: String,
            limit: Int,
            sort: String?
        ): EventsPagingSource {
            return EventsPagingSource(
                service = service,
                locationMapper = locationMapper,
                filter = filter,
                fields = fields,
                limit = limit,
                sort = sort
            )
        }
    }
}
