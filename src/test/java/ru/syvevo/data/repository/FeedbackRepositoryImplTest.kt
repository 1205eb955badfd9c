/*
 * Checks which URL path the feedback repository's paging source requests, using a local
 * MockWebServer. The repository gets a real Retrofit FeedbackService pointed at that server and
 * real mappers, so the request is built by the app's own code. A PagingDataPresenter collects the
 * paging flow, which makes the Pager load its first page. The presenter ignores every event, and
 * takeRequest then reads the request that was sent.
 */
package ru.syvevo.data.repository

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.syvevo.data.dataservice.apiservice.FeedbackService
import ru.syvevo.data.mapper.comments.LikesMapper
import ru.syvevo.data.mapper.feedbaks.CreateFeedbackMapper
import ru.syvevo.data.mapper.feedbaks.FeedbackMapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.data.mapper.forecastMapper.ForecasterShortStatsMapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel

class FeedbackRepositoryImplTest {

    /**
     * The server.url call in the repository's construction below starts it, and tearDown shuts it
     * down after each test.
     */
    private val server = MockWebServer()

    private val repository = FeedbackRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackService::class.java),
        CreateFeedbackMapper(),
        FeedbackMapper(LikesMapper(), AuthorMapper(AvatarMapper(), SocialsMapper(), ForecasterShortStatsMapper())),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pagedFeedbacksAreAskedForTheGivenBookmaker() = runBlocking {
        // An empty data array answers the first page, so the mappers have nothing to map and only
        // the request's path matters.
        server.enqueue(MockResponse().setBody("""{"data": []}"""))
        // A Flow of PagingData loads nothing until a presenter collects from it. This one discards
        // every event because the assertion is on the request alone.
        val presenter = object : PagingDataPresenter<UIFeedbackModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<UIFeedbackModel>) = Unit
        }
        // Collection runs on Default so that the blocking takeRequest below, on runBlocking's
        // thread, cannot hold up the collection that sends the request.
        val job = launch(Dispatchers.Default) {
            // Page size 10 with a null second argument. The expected path below holds the 7 passed
            // here.
            repository.getFeedbackPaging(10, null, "post:7", 7).flow.collectLatest { presenter.collectFrom(it) }
        }

        // Waits up to ten seconds for the first request. On timeout it returns null, and the safe
        // calls turn that into a failed comparison with null.
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        // Without this cancel, runBlocking would wait for the endless collection and never return.
        job.cancel()

        assertEquals("/bookmakers/7/feedbacks", request?.requestUrl?.encodedPath)
    }
}
