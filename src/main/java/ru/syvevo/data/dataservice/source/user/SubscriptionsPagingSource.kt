/*
 * Pages the accounts that the user given by userId is subscribed to, mapping each to
 * UIUserDataModel. load requests the keyed page with the loader's size as limit and links
 * neighbouring page numbers. getRefreshKey recovers a nearby page number for reloads.
 */
package ru.syvevo.data.dataservice.source.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.mapper.user.UserDataMapper
import ru.syvevo.domain.model.auth.UIUserDataModel

class SubscriptionsPagingSource(
    private val usersServiceNew: UsersServiceNew,
    private val userDataMapper: UserDataMapper,
    private val userId: Long,
) : PagingSource<Int, UIUserDataModel>() {

    override fun getRefreshKey(state: PagingState<Int, UIUserDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, UIUserDataModel>? =
                state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIUserDataModel> {
        // With no key the first request is page 1, which then gets a null previous key.
        val position = params.key ?: 1
        val pageSize = params.loadSize
        return try {
            val subscribers = usersServiceNew.getSubscriptions(
                id = userId,
                page = position,
                limit = pageSize
            )
            val uiSubscriptions = subscribers.data.map { userDataMapper.transform(it) }
            LoadResult.Page(
                data = uiSubscriptions,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (uiSubscriptions.isNotEmpty() && uiSubscriptions.size >= pageSize) position + 1 else null
            )
        } catch (exception: Exception) {
            // Failures from the service or mapper are returned as an error result, not thrown.
            LoadResult.Error(exception)
        }
    }
}
