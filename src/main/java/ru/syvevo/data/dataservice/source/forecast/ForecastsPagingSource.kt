/*
 * Loads forecasts page by page for the Paging library from ForecastService, passing sort as the
 * API's type parameter. Each load maps the raw results through ForecastMapper. Unless type is
 * "none", it keeps only moderated results. It can also drop items marked as handicappers and
 * insert a placeholder on page 1. Whether a next page exists comes from the server's pagination
 * flag, which is stored in isMore. Factory supplies defaults for the optional arguments.
 */
package ru.syvevo.data.dataservice.source.forecast

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.ForecastService
import ru.syvevo.data.mapper.forecastMapper.ForecastMapper
import ru.syvevo.domain.model.auth.UIAvatarModel
import ru.syvevo.domain.model.auth.UISocialsModel
import ru.syvevo.domain.model.bonus.UIBonusBookmakerModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.UIForecastsPageModel
import ru.syvevo.domain.model.event.UILiveBroadcastModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.forecast.UIBetStatusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UIForecasterShortStatsModel
import ru.syvevo.domain.utils.orDefault

class ForecastsPagingSource constructor(
    private val service: ForecastService,
    private val locationMapper: ForecastMapper,
    private val query: String?,
    private val sort: String?,
    private val type: String,
    private val fields: String,
    private val onlyExperts : Boolean?,
    private val addThirdItemForViewType: Boolean
) : PagingSource<Int, UIForecastModel>() {
    private val startPageIndex = 1
    /**
     * Overwritten on every successful load, so it reflects only the most recent page fetched.
     */
    private var isMore = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIForecastModel> {
        return try {
            val nextPageNumber = params.key ?: startPageIndex
            val forecastsModel = service
                .getForecasts(query = query, pageNumber = nextPageNumber, pageSize = PAGE_SIZE, type = sort, fields = fields)
            var mappedForecasts: List<UIForecastModel>
            // Any type other than "none" keeps only results whose moderationStatus equals PASSED,
            // and this check runs before mapping.
            if (type != "none") {
                mappedForecasts = forecastsModel
                    .results
                    .filter { it.moderationStatus == PASSED }
                    .map(locationMapper::transform)
            } else {
                mappedForecasts = forecastsModel
                    .results
                    .map(locationMapper::transform)
            }
            if (onlyExperts == true) {
                // Keeps only items whose isHandicapper is false. This runs after the moderation
                // filter, so the page can shrink further.
                mappedForecasts = mappedForecasts.filter { it.isHandicapper.not() }
            }
            isMore = forecastsModel.pagination?.more.orDefault()
            // Only page 1 gets the placeholder, and only when it has more than 3 items. For
            // example, 10 results become 11: original items 0 to 2, then the placeholder, then the
            // remaining seven.
            if (addThirdItemForViewType && nextPageNumber == 1 && mappedForecasts.size > 3) {
                // Empty placeholder item at position 3, shown with a separate view type
                mappedForecasts = mappedForecasts
                    .toMutableList()
                    .apply {
                        add(
                            index = 3,
                            element = UIForecastModel()
                        )
                    }
            }
            LoadResult.Page(
                data = mappedForecasts,
                prevKey = if (nextPageNumber == startPageIndex) null else nextPageNumber - 1,
                nextKey =if (isMore) nextPageNumber + 1 else null
            )
        } catch (e: Throwable) {
            // Any failure, including one during mapping, is returned as LoadResult.Error instead
            // of being thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIForecastModel>): Int? {
        return state.anchorPosition?.let {
            // Same neighbour-page rule as for contests: prevKey plus one, or else nextKey minus
            // one.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }

    class Factory(){
        /**
         * Builds a source with query null, onlyExperts false and no placeholder unless the caller
         * passes other values.
         */
        fun create(
            service: ForecastService,
            locationMapper: ForecastMapper,
            query: String? = null,
            sort: String?,
            type: String,
            fields: String,
            onlyExperts: Boolean? = false,
            addThirdItemForViewType: Boolean = false
        ): ForecastsPagingSource {
            return ForecastsPagingSource(
                service = service,
                locationMapper = locationMapper,
                query = query,
                sort = sort,
                type = type,
                fields = fields,
                onlyExperts = onlyExperts,
                addThirdItemForViewType = addThirdItemForViewType
            )
        }
    }
}
