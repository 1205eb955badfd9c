/*
 * Feeds Paging 3 with comments. Each load asks CommentsService for one page under a fixed filter
 * and maps every result through CommentMapper into UICommentModel. It returns that page with its
 * neighbour keys. Keys are 1-based page numbers.
 */
package ru.syvevo.data.dataservice.source.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.CommentsService
import ru.syvevo.data.mapper.comments.CommentMapper
import ru.syvevo.domain.model.comments.UICommentModel

class CommentsPagingSource(
    private val service: CommentsService,
    private val mapper: CommentMapper,
    private val filters: String?,
) :
    PagingSource<Int, UICommentModel>() {

    private val startPageIndex = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UICommentModel> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: startPageIndex

        return try {
            val nextPageNumber: Int
            val response =
                service.getCommentsPaginated(
                    filters, page = page
                ).results
                    .map {
                        mapper.transform(it)
                    }
            nextPageNumber = page + 1

            // Page 1 has no previous key, and only an empty page ends the list. With 10 per page,
            // a page 3 holding 4 items still gives nextKey 4, and the empty page 4 stops loading.
            LoadResult.Page(
                data = response,
                prevKey = if (page == startPageIndex) null else page - 1,
                nextKey = if (response.isNotEmpty()) nextPageNumber else null,
            )
        } catch (e: Throwable) {
            // Any failure, from the network or from mapping, becomes an error result instead of
            // being thrown to the caller.
            LoadResult.Error(e)
        }
    }

    /**
     * This rebuilds the number of the page nearest the anchor: its prevKey plus one, or else its
     * nextKey minus one. For example, prevKey 2 gives 3. With no anchor it returns null, so the
     * reload starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UICommentModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
}
