/*
 * Checks that the subscriber and subscription paging flows of AuthRepositoryImpl load a first page
 * and one appended page with no repeated or skipped users. A MockWebServer dispatcher answers
 * every request from its page and limit parameters, so the answer fits whatever page size the
 * paging source asks for. idsAfterOneAppend drives a PagingDataPresenter: it waits for the first
 * refresh, touches the last item to trigger an append, waits for that append and returns the ids
 * in order.
 */
package ru.syvevo.data.repository

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.mapper.bet.BetEventMapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.bet.BetVoteMapper
import ru.syvevo.data.mapper.bet.OddsMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerLoginMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerMapper
import ru.syvevo.data.mapper.event.CouponMapper
import ru.syvevo.data.mapper.event.EventCouponMapper
import ru.syvevo.data.mapper.event.EventMapper
import ru.syvevo.data.mapper.event.ForecastsPageMapper
import ru.syvevo.data.mapper.event.ParticipantMapper
import ru.syvevo.data.mapper.event.TournamentMapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.data.mapper.successful.IsSuccessMapper
import ru.syvevo.data.mapper.user.GetTokenMapper
import ru.syvevo.data.mapper.user.MetaMapper
import ru.syvevo.data.mapper.user.NotificationMapper
import ru.syvevo.data.mapper.user.ShortStatsMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.data.mapper.user.UserDataMapper
import ru.syvevo.data.mapper.user.UserStatisticMapper
import ru.syvevo.data.mapper.user.YoutubeBlockMapper
import ru.syvevo.domain.model.auth.UIUserDataModel

class AuthRepositoryImplTest {

    /**
     * The upper bound of the served ids; pages past it come back empty.
     */
    private val users = 100

    // Serves users 1..100 by page and limit, as the server pages them.
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The !! means each request must carry both page and limit.
                val page = request.requestUrl!!.queryParameter("page")!!.toInt()
                val limit = request.requestUrl!!.queryParameter("limit")!!.toInt()
                // Page p of size n holds ids (p-1)*n+1 to min(p*n, 100). With limit 15, page 2
                // gives 16..30, page 7 gives 91..100, and page 8 gives an empty range and an empty
                // items array.
                val ids = ((page - 1) * limit + 1..minOf(page * limit, users)).joinToString(",") { """{"id": $it}""" }
                return MockResponse().setBody("""{"items": [$ids]}""")
            }
        }
    }

    private val repository = AuthRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UsersServiceNew::class.java),
        IsSuccessMapper(),
        UserDataMapper(SocialsMapper(), ShortStatsMapper(), BookMakerMapper(), YoutubeBlockMapper(), BookMakerLoginMapper()),
        UserStatisticMapper(
            OddsMapper(),
            BetMapper(
                BookmakerMapper(), BetEventMapper(), BetVoteMapper(),
                CouponMapper(
                    BookmakerMapper(),
                    EventMapper(
                        TournamentMapper(ForecastsPageMapper()), ParticipantMapper(),
                        EventCouponMapper(BookmakerMapper(), EventOddsMapper())
                    ),
                    EventOddsMapper()
                )
            )
        ),
        GetTokenMapper(),
        NotificationMapper(MetaMapper()),
    )

    @After
    fun tearDown() = server.shutdown()

    // Loads the first page, then scrolls to its end so the next page is appended.
    private fun idsAfterOneAppend(pages: Flow<PagingData<UIUserDataModel>>): List<Long> = runBlocking {
        // Events are ignored; only the loaded items, the size and the load states are read.
        val presenter = object : PagingDataPresenter<UIUserDataModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<UIUserDataModel>) = Unit
        }
        // collectLatest drops the previous PagingData when a new one arrives; running on Default
        // leaves the runBlocking thread free to wait.
        val job = launch(Dispatchers.Default) { pages.collectLatest { presenter.collectFrom(it) } }
        // loadStateFlow starts at null, hence it?. The timeout makes a stalled load fail the test
        // instead of hanging it.
        withTimeout(10_000) { presenter.loadStateFlow.first { it?.refresh is LoadState.NotLoading && presenter.size > 0 } }
        val firstSize = presenter.size
        // Reading the last item reports it as accessed, which makes the presenter ask the source
        // for the next page.
        presenter[firstSize - 1]
        withTimeout(10_000) { presenter.loadStateFlow.first { it?.append is LoadState.NotLoading && presenter.size > firstSize } }
        // runBlocking waits for its children, so the collecting job must be cancelled for it to
        // return.
        job.cancel()
        presenter.snapshot().items.map { it.id }
    }

    @Test
    fun subscribersAndSubscriptionsPagesFollowOnWithoutRepeats() {
        // Ids 1 to 30 in order mean that, for both flows, the appended page begins right after the
        // first one.
        assertEquals((1L..30L).toList(), idsAfterOneAppend(repository.getUserSubscribers(7)))
        assertEquals((1L..30L).toList(), idsAfterOneAppend(repository.getUserSubscriptions(7)))
    }
}
