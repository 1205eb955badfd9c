/*
 * Pages contests for the Paging library using 1-based page numbers. Each load queries the service
 * by status (active or completed), sport name and a fixed default sort, then filters the raw items
 * and maps them to UI models. The next key comes from the raw page size and the server's page
 * count. Factory builds instances from the same four arguments. Cancellation is rethrown rather
 * than returned as an error page.
 */
package ru.syvevo.data.dataservice.source.contest

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CancellationException
import ru.syvevo.data.dataservice.apiservice.ContestsServiceNew
import ru.syvevo.data.mapper.contest.ContestMapperNew
import ru.syvevo.domain.model.contests.UIContestsModel

class ContestsAmpApiPagingSource(
    private val service: ContestsServiceNew,
    private val mapper: ContestMapperNew,
    private val sportId: Int?,
    private val isActive: Boolean
) : PagingSource<Int, UIContestsModel>() {

    private val startPageIndex = 1

    class Factory {
        fun create(
            service: ContestsServiceNew,
            mapper: ContestMapperNew,
            sportId: Int?,
            isActive: Boolean
        ): ContestsAmpApiPagingSource {
            return ContestsAmpApiPagingSource(
                service = service,
                mapper = mapper,
                sportId = sportId,
                isActive = isActive
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIContestsModel>): Int? {
        // Same recovery as by page key: prevKey + 1 or nextKey − 1 of the page nearest the anchor,
        // or null before any anchor exists.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    companion object {
        const val ALL = 0

        // External ID контеста "Курилка", исключаем из общего списка
        private const val KURILKA_EXTERNAL_ID = 3543521L
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIContestsModel> {
        val position = params.key ?: startPageIndex

        return try {
            val status = if (isActive) "active" else "completed"
            // Маппинг sportId в название вида спорта, для остальных значений и null -> "all"
            val sport = when (sportId) {
                1 -> "football"
                2 -> "hockey"
                3 -> "tennis"
                4 -> "basketball"
                else -> "all"
            }
            val sortBy = "default"
            // The page size follows Paging's loadSize, which can differ between loads, so it sets
            // both the request size and the end-of-list check.
            val limit = params.loadSize

            val contestsResponse = service.getContestsList(status, sport, sortBy, position, limit)
            // Null items become an empty list. An item's externalId falls back to id, and items
            // matching the excluded contest or with no id (zero) are dropped before mapping.
            val items = contestsResponse.items.orEmpty().let { rawList ->
                // Фильтрация/маппинг
                rawList.mapNotNull { item ->
                    val externalId = item.externalId ?: item.id ?: 0L
                    // Исключаем "Курилку" и контесты без валидного id
                    if (externalId == KURILKA_EXTERNAL_ID || externalId == 0L) return@mapNotNull null
                    // Мапим в UI-модель
                    mapper.transform(item)
                }
            }

            // nextKey uses the raw, unfiltered count. With loadSize 20, 20 items on page 2 of 5
            // give key 3, while 19 items or page 5 end the list. Missing pagination counts as one
            // page, so paging stops after page 1.
            LoadResult.Page(
                data = items,
                prevKey = if (position != startPageIndex) position - 1 else null,
                nextKey = if (
                    contestsResponse.items.orEmpty().isNotEmpty() &&
                    contestsResponse.items.orEmpty().size >= params.loadSize &&
                    position < (contestsResponse.pagination?.pageCount ?: 1)
                ) position + 1 else null
            )
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being turned into
            // LoadResult.Error by the catch below.
            throw e
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
