package ru.syvevo.data.dataservice.source.forecast

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.ForecastServiceNew
import ru.syvevo.data.mapper.forecastMapper.ForecastMapperNew
import ru.syvevo.domain.model.forecast.UIForecastModel

class ForecastsPagingSourceNew(
    private val service: ForecastServiceNew,
    private val locationMapper: ForecastMapperNew,
    private val filters: Map<String, String>,
    private val addThirdItemForViewType: Boolean
) : PagingSource<Int, UIForecastModel>() {
    private val startPageIndex = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIForecastModel> {
        val page = params.key ?: startPageIndex
        // The page size comes from the request's loadSize, not a fixed value.
        val pageSize = params.loadSize

        return try {
            val response = service.getForecasts(
                filter = filters,
                page = page,
                limit = pageSize
            )

            val mapped = response.results.map { locationMapper.transform(it) }

            // Prefer the server's "more" flag, then the total count, then a full-page heuristic
            val hasMore = response.pagination?.more
                ?: (response.pagination?.count?.let { (page - 1) * pageSize + mapped.size < it }
                    ?: (mapped.isNotEmpty() && mapped.size >= pageSize))

            // Without a server "more" flag, count decides: page 3 of size 20 with 15 items and
            // count 55 gives 40+15=55, not below 55, so nextKey is null.
            // A first page of more than three items gets the feed's empty placeholder at index 3
            // (its banner slot), after hasMore, so the counts above stay the server's.
            LoadResult.Page(
                data = if (addThirdItemForViewType && page == startPageIndex && mapped.size > 3)
                    mapped.toMutableList().apply { add(3, UIForecastModel()) } else mapped,
                prevKey = if (page == startPageIndex) null else page - 1,
                nextKey = if (hasMore) page + 1 else null
            )
        } catch (e: Throwable) {
            // The failure is logged with its stack trace and then returned as LoadResult.Error, so
            // Paging can retry.
            Log.e("CCC", "ForecastsPagingSourceNew Ошибка внутри load(): ${e.localizedMessage}", e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIForecastModel>): Int? {
        val anchor = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }
}
