/*
 * Loads feedback pages for one bookmaker id from FeedbackService, mapping each result through
 * FeedbackMapper; Paging calls load once per page key and calls getRefreshKey to choose a reload
 * key.
 */
package ru.syvevo.data.dataservice.source.feedback

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.FeedbackService
import ru.syvevo.data.mapper.feedbaks.FeedbackMapper
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel

class FeedbacksPagingSource(
    private val service: FeedbackService,
    private val mapper: FeedbackMapper,
    private val filters: String,
    private val sort: String?,
    private val id: Long,
): PagingSource<Int, UIFeedbackModel>() {
    private val startPageIndex = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIFeedbackModel> {
        // A null key means the initial load.
        val page = params.key ?: startPageIndex
        return try {
            // Always requests 10 items, whatever params.loadSize asks for.
            val response = service.getFeedbacks(bookmakerId = id, limit = 10, sort = sort, page = page)
            val feedbacks = response.results.map { mapper.transform(it) }
            // Only an empty page ends the list, so a short last page still offers page+1.
            LoadResult.Page(
                data = feedbacks,
                prevKey = if (page == startPageIndex) null else page - 1,
                nextKey = if (feedbacks.isEmpty()) null else page + 1
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIFeedbackModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Recovers the anchor page's own key: prevKey 2 gives 3, and on page 1 nextKey 2 minus 1
        // gives 1.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }


}
