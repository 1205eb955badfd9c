/*
 * Serves news pages to the Paging library. load asks the news service for ten items of the page
 * number given as key, filtered by one category string, and maps each result to UINews.
 * getRefreshKey picks the page to reload near the user's scroll position.
 */
package ru.syvevo.data.dataservice.source.news

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.NewsService
import ru.syvevo.data.mapper.news.NewsMapper
import ru.syvevo.domain.model.news.UINews

class NewsPagingSource(
    private val service: NewsService,
    private val newsMapper: NewsMapper,
    private val filters: String
) : PagingSource<Int, UINews>() {

    private val startPageIndex = 1

    override fun getRefreshKey(state: PagingState<Int, UINews>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, UINews>? = state.closestPageToPosition(anchorPosition)
            // Takes the nearest page's previous key plus one, else its next key minus one; e.g.
            // prevKey 2 gives 3, which is that page's own number.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UINews> {
        val position = params.key ?: startPageIndex
        return try {
            val map = mapOf("filter[categories][]" to filters)
            // The page size is fixed at ten here; params.loadSize is not used.
            val news = service.getNews(page = position, perPage = 10, filter = map)
            val list =  news.results.map { newsMapper.transform(it) }
            return LoadResult.Page(
                data = list,
                prevKey = if (position == startPageIndex) null else position - 1,
                nextKey = if (list.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Throwable) {
            return LoadResult.Error(exception)
        }
    }
}
