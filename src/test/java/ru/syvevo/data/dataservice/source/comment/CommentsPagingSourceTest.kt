/*
 * Runs CommentsPagingSource against a MockWebServer, using a real Retrofit CommentsService and the
 * real comment mappers, with the filter "post:7". The test queues two bodies that the server
 * returns in order: a page of two comments, then an empty page. It checks the page number of each
 * request and the prev and next keys of each result.
 */
package ru.syvevo.data.dataservice.source.comment

import androidx.paging.PagingSource
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.syvevo.data.dataservice.apiservice.CommentsService
import ru.syvevo.data.mapper.comments.CommentMapper
import ru.syvevo.data.mapper.comments.LikesMapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.data.mapper.forecastMapper.ForecasterShortStatsMapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.domain.model.comments.UICommentModel

class CommentsPagingSourceTest {

    private val server = MockWebServer()

    private val source = CommentsPagingSource(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CommentsService::class.java),
        CommentMapper(AuthorMapper(AvatarMapper(), SocialsMapper(), ForecasterShortStatsMapper()), LikesMapper()),
        "post:7",
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Loads with Refresh params of size 10 for the given key; an Error result rethrows its cause
     * so a failure shows the real exception.
     */
    private suspend fun load(key: Int?): PagingSource.LoadResult.Page<Int, UICommentModel> =
        when (val result = source.load(PagingSource.LoadParams.Refresh(key, 10, false))) {
            is PagingSource.LoadResult.Page -> result
            is PagingSource.LoadResult.Error -> throw result.throwable
            else -> error("unexpected $result")
        }

    @Test
    fun eachPageIsRequestedByNumberAndAnEmptyPageEndsPaging() = runTest {
        server.enqueue(MockResponse().setBody("""{"data": [{"id": 1}, {"id": 2}]}"""))
        server.enqueue(MockResponse().setBody("""{"data": []}"""))

        // A null key means the first page, requested as page=1.
        val first = load(null)
        val firstRequest = server.takeRequest().path.orEmpty()
        val second = load(2)

        assertTrue(firstRequest, firstRequest.contains("filter=post:7") && firstRequest.contains("page=1"))
        assertTrue(server.takeRequest().path.orEmpty().contains("page=2"))
        assertEquals(listOf(1, 2), first.data.map { it.id })
        assertNull(first.prevKey)
        // A two-item page still gets nextKey 2 although 10 items were asked for, so a short page
        // does not end paging; the empty second page does.
        assertEquals(2, first.nextKey)
        assertEquals(1, second.prevKey)
        assertNull(second.nextKey)
    }
}
