/*
 * Loads contests page by page for the Paging library. Each load fetches one page of PAGE_SIZE
 * items from ContestsService by page number, maps the results through ContestMapper and drops
 * contests whose dateStart is below a fixed cutoff. The result is returned as a page keyed by page
 * number, starting at 1.
 */
package ru.syvevo.data.dataservice.source.contest

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.ContestsService
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.domain.model.contests.UIContestsModel

class ContestsPagingSource constructor(
    private val service: ContestsService,
    private val mapper: ContestMapper,
    private val filters: String?,
    private val fields:String?
) : PagingSource<Int, UIContestsModel>() {
    private val startPageIndex = 1
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIContestsModel> {
        return try {
            val nextPageNumber = params.key ?: startPageIndex
            val contestsModel = service
                .getContests(nextPageNumber, pageSize = PAGE_SIZE, filters = filters, fields = fields)
            val mappedContests = contestsModel
                .results
                .map(mapper::transform)
                .filter { it.dateStart >= 1691366400}  //Filter out contests that start before 07.08.2023
            LoadResult.Page(
                data = mappedContests,
                prevKey = if (nextPageNumber == startPageIndex) null else nextPageNumber - 1,
                nextKey = if (mappedContests.isNullOrEmpty()) null else nextPageNumber + 1
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIContestsModel>): Int? {
        // Uses the page nearest the anchor. A prevKey of 2 gives 3, and a first page with prevKey
        // null and nextKey 2 gives 1.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
