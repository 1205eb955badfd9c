/*
 * Loads forecast events page by page from NewApiServiceNew for the Paging library, turning the
 * optional sport ID into a slug and each returned item into a UIEventModel. load requests one page
 * of pageSize items, maps them with mapItemToUIEventModel, and treats a full page as the sign that
 * another may follow. getRefreshKey reloads around the anchor position, and Factory creates new
 * instances from the same arguments.
 */
package ru.syvevo.data.dataservice.source.event

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CancellationException
import ru.syvevo.data.dataservice.apiservice.NewApiServiceNew
import ru.syvevo.domain.model.event.UIEventCouponModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.model.oddsEvent.UIEventOddsModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.response.events.ForecastEventItem
import ru.syvevo.entities.response.events.ForecastEventsResponse

/**
 * PagingSource для загрузки событий с прогнозами из newApiServiceNew
 * 
 * @param newApiServiceNew сервис для доступа к прогнозам
 * @param sportId ID вида спорта, null — slug вида спорта не передаётся
 * @param query поисковый запрос
 * @param pageSize размер страницы (количество элементов на страницу)
 */
class ForecastEventsPagingSource(
    private val newApiServiceNew: NewApiServiceNew,
    private val sportId: Int?,
    private val query: String?,
    private val pageSize: Int
) : PagingSource<Int, UIEventModel>() {

    private val startPageIndex = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIEventModel> {
        // A null key marks the first load, which requests page 1.
        val currentPage = params.key ?: startPageIndex
        
        return try {
            // Преобразуем ID вида спорта в slug для запроса
            val sportCode = sportId?.let { Constants.getSportSlug(it) }
            
            // Загрузка данных с сервера
            val response: ForecastEventsResponse = newApiServiceNew.getForecastEvents(
                query = query,
                sport = sportCode,
                page = currentPage,
                pageSize = pageSize
            )
            
            // Маппинг данных из формата ответа в UIEventModel
            val events = response.items?.map(::mapItemToUIEventModel) ?: emptyList()
            
            // No pagination flag is read, so the next page is requested only when this one came
            // back full; e.g. pageSize 20 with 20 items on page 2 gives nextKey 3, while 12 items
            // ends paging. Null items map to an empty list, which also ends paging, and an exactly
            // full last page leads to one more request that returns nothing.
            LoadResult.Page(
                data = events,
                prevKey = if (currentPage == startPageIndex) null else currentPage - 1,
                nextKey = if (events.size >= pageSize) currentPage + 1 else null
            )
        } catch (e: CancellationException) {
            // Пробрасываем CancellationException дальше
            throw e
        } catch (e: Exception) {
            // Only non-cancellation exceptions reach here, because cancellation is caught first
            // and rethrown, so a cancelled coroutine stops instead of showing up as a failed load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIEventModel>): Int? {
        // Rebuilds the number of the page nearest the anchor as prevKey + 1, or nextKey - 1 on the
        // first page where prevKey is null; e.g. prevKey 4 gives 5. No anchor gives null.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    /**
     * Маппинг ForecastEventItem в UIEventModel
     */
    private fun mapItemToUIEventModel(item: ForecastEventItem): UIEventModel {
        // A missing oddsSportId becomes 0; when getAmpSportId finds no match it returns -1 and the
        // raw ID is kept, so an unmatched 7 stays 7.
        val ampId = item.oddsSportId?.toInt() ?: 0
        // -1 означает, что соответствие не найдено
        val mappedSportId = Constants.getAmpSportId(ampId).takeIf { it != -1 } ?: ampId
        // A mapped value of 0 falls back to the raw ID; e.g. raw 5 mapped to 0 yields 5.
        val sportId = if (mappedSportId != 0) mappedSportId else ampId
        // Missing values become 0 or empty strings, while logoTournamentOrCountry is passed as it
        // stands and may be null.
        return UIEventModel(
            id = item.id?.toInt() ?: 0,
            eventSportEeid = sportId,
            eventTitle = item.title ?: "",
            eventSlug = item.eventUri ?: "",
            eventDate = item.date ?: 0,
            eventEeid = item.oddsId?.toInt() ?: 0,
            tournament = UITournament(
                id = item.tournamentId?.toLong(),
                tournamentTitle = item.tournamentName ?: "",
                tournamentLogo = item.tournamentLogo ?: ""
            ),
            participants = item.participants?.map { UIParticipantModel(
                name = it.name ?: "",
                logo = it.logo ?: ""
            ) } ?: emptyList(),
            eventCoupons = item.coupons?.map { 
                // Only the odds value comes from each coupon, with null odds giving 0.0; every
                // other coupon field, including bookmaker and eventOdds, gets a fixed empty or
                // zero value.
                UIEventCouponModel(
                    title = "",
                    odds = it.odds?.toDouble() ?: 0.0,
                    odds1 = 0.0,
                    bookmaker = UIBookmakerModel(),
                    isVoted = false,
                    votesPercent = 0,
                    bet = "",
                    statusId = 0,
                    eventOdds = UIEventOddsModel(
                        eventTitle = "",
                        eventDate = 0L,
                        eeid = 0,
                        league = ""
                    )
                )
            } ?: emptyList(),
            uri = item.eventUri ?: "", // Используем eventUri как nameLink
            nameTournament = item.tournamentName ?: "", // Сохраняем название турнира отдельно
            logoTournamentOrCountry = item.tournamentLogo  // Логотип турнира
        )
    }

    /**
     * Фабрика для создания экземпляров ForecastEventsPagingSource
     */
    class Factory {
        /**
         * Passes the arguments through unchanged and returns a fresh source on each call, which
         * the Paging library needs because a source cannot be reused after it is invalidated.
         */
        fun create(
            newApiServiceNew: NewApiServiceNew,
            sportId: Int?,
            query: String?,
            pageSize: Int
        ): ForecastEventsPagingSource {
            return ForecastEventsPagingSource(
                newApiServiceNew = newApiServiceNew,
                sportId = sportId,
                query = query,
                pageSize = pageSize
            )
        }
    }
}
