/*
 * Pages the subscribers of the user given by userId, mapping each entry to UIUserDataModel. load
 * asks for the keyed page with the loader's requested size as limit. getRefreshKey picks the page
 * nearest the scroll anchor when the list reloads.
 */
package ru.syvevo.data.dataservice.source.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.mapper.user.UserDataMapper
import ru.syvevo.domain.model.auth.UIUserDataModel

class SubscribersPagingSource(
    private val usersServiceNew: UsersServiceNew,
    private val userDataMapper: UserDataMapper,
    private val userId: Long
) : PagingSource<Int, UIUserDataModel>() {

    override fun getRefreshKey(state: PagingState<Int, UIUserDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, UIUserDataModel>? =
                state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIUserDataModel> {
        val position = params.key ?: 1
        // The requested size is sent as the limit and also decides below whether more pages
        // follow.
        val pageSize = params.loadSize
        return try {
            val subscribers = usersServiceNew.getMySubscribers(
                id = userId,
                page = position,
                limit = pageSize
            )
            val newsFeedItems = subscribers.data.map { userDataMapper.transform(it) }
            LoadResult.Page(
                data = newsFeedItems,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (newsFeedItems.isNotEmpty() && newsFeedItems.size >= pageSize) position + 1
                else null
            )
        } catch (exception: Exception) {
            // Only Exception is caught here; other Throwables leave load.
            LoadResult.Error(exception)
        }
    }
}
