/*
 * Serves the user's notifications page by page. load fetches the page number given as key, maps
 * each result with NotificationMapper and links each page to its neighbours by number.
 * getRefreshKey finds a page number near the scroll anchor for reloads.
 */
package ru.syvevo.data.dataservice.source.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.mapper.user.NotificationMapper
import ru.syvevo.domain.model.notification.UINotification

class NotificationPagingSource(
    private val service: UsersServiceNew,
    private val notificationMapper: NotificationMapper
) : PagingSource<Int, UINotification>() {

    private val startPageIndex = 1

    override fun getRefreshKey(state: PagingState<Int, UINotification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, UINotification>? =
                state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UINotification> {
        // A null key means the first load, which starts at page 1.
        val position = params.key ?: startPageIndex
        return try {
            val news = service.getUserNotifications(page = position)
            val list = news.results.map { notificationMapper.transform(it) }.toMutableList()
            return LoadResult.Page(
                data = list,
                prevKey = if (position == startPageIndex) null else position - 1,
                nextKey = if (list.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Throwable) {
            // Any Throwable from the request or the mapper becomes an error result instead of
            // leaving load.
            return LoadResult.Error(exception)
        }
    }
}
