/*
 * Adapts the feedback API service to the domain FeedbackRepository. Each method forwards its
 * arguments to one FeedbackService call and turns the response into a UI model. List reads run
 * inside emitFlow, scrolling lists go through a Paging 3 Pager, and votes, creation, updates and
 * lookups of the user's own feedback are direct suspend calls. List items go through
 * FeedbackMapper, created or updated feedback through CreateFeedbackMapper, and vote results are
 * copied field by field. The class keeps no state beyond the injected service and mappers, so its
 * methods can be called in any order.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.FeedbackService
import ru.syvevo.data.dataservice.source.feedback.FeedbacksPagingSource
import ru.syvevo.data.mapper.feedbaks.CreateFeedbackMapper
import ru.syvevo.data.mapper.feedbaks.FeedbackMapper
import ru.syvevo.data.model.feedbacks.FeedbackAboutApp
import ru.syvevo.data.model.feedbacks.FeedbackAboutBookmaker
import ru.syvevo.data.model.feedbacks.FeedbacksBody
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.repository.FeedbackRepository

/**
 * Koin registers this as a single instance, so every consumer shares one repository together with
 * its service and mappers.
 */
@Single
internal class FeedbackRepositoryImpl(
    private val service: FeedbackService,
    private val createFeedbackMapper: CreateFeedbackMapper,
    private val mapper: FeedbackMapper,
) : FeedbackRepository {
    /**
     * Loads one list of feedback items in a single request and converts each result with
     * mapper.transform, keeping the server's order and count.
     */
    override fun getFeedbacks(limit: Int, sort: String?, filter: String, id: Long): Flow<List<UIFeedbackModel>> =
        emitFlow {
            val response = service.getFeedbacks(id, limit, sort)
            response.results.map { mapper.transform(it) }
        }

    /**
     * Page size, prefetch distance and initial load all equal limit, so the first request fetches
     * one page of limit items rather than the library's default of three pages. The next page is
     * requested once the user is within limit items of the end; with limit 10, that happens when
     * the first item of the last loaded page is reached. The factory builds a new
     * FeedbacksPagingSource on each call, as Paging needs a fresh source after every invalidation,
     * while filter, sort and id stay fixed for the Pager's lifetime.
     */
    override fun getFeedbackPaging(limit: Int, sort: String?, filter: String, id: Long): Pager<Int, UIFeedbackModel> =
        Pager(
            config = PagingConfig(pageSize = limit, prefetchDistance = limit, initialLoadSize = limit, enablePlaceholders = false),
            pagingSourceFactory = { FeedbacksPagingSource(service, mapper, filter, sort, id) },
        )

    /**
     * Uses the same service call as getFeedbacks but passes an explicit page, so the caller, not
     * Paging, decides which page to load next.
     */
    override fun getFeedbackManualPaging(
        limit: Int,
        page: Int,
        sort: String?,
        filter: String,
        id: Long,
    ): Flow<List<UIFeedbackModel>> =
        emitFlow {
            val response = service.getFeedbacks(
                bookmakerId = id,
                limit = limit,
                sort = sort,
                page = page,
            )
            response.results.map { mapper.transform(it) }
        }

    /**
     * Sends the vote type wrapped in a FeedbacksBody and returns the userLike, likes and dislikes
     * values from the server's response rather than computing them locally.
     */
    override suspend fun vote(
        id: Long,
        type: String,
    ): UILikesModel =
        service.voteFeedback(id, FeedbacksBody(type)).run {
            UILikesModel(
                userLike = userLike,
                likes = likes,
                dislikes = dislikes,
            )
        }

    /**
     * Removes the vote on feedback id; the response is copied into UILikesModel exactly as in
     * vote.
     */
    override suspend fun unVote(
        id: Long,
    ): UILikesModel =
        service.unVoteFeedback(id).run {
            UILikesModel(
                userLike = userLike,
                likes = likes,
                dislikes = dislikes,
            )
        }

    /**
     * Wraps content and rating in a FeedbackAboutApp body; content may be null, so this code
     * allows sending a rating with no text.
     */
    override suspend fun sendFeedbackAboutApp(
        id: Long,
        content: String?,
        rating: Int,
    ): UICreateFeedbackModel =
        service.sendFeedbackAboutApp(id, FeedbackAboutApp(content = content, rating = rating)).run {
            createFeedbackMapper.transform(this)
        }

    /**
     * The parameter names differ from the body fields: postId is sent as the service's app
     * argument, liveRating fills liveLineRating and prematchRating fills prematchLineRating.
     * Because the body is built with named arguments, the order of the parameters does not matter.
     */
    override suspend fun sendFeedbackBookmaker(
        postId: Long,
        content: String?,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int,
    ): UICreateFeedbackModel =
        service.sendFeedbackAboutBookmaker(
            app = postId,
            feedbackAboutBookmaker = FeedbackAboutBookmaker(
                content = content,
                bonusesRating = bonusesRating,
                coefficientsRating = coefficientsRating,
                convenienceRating = convenienceRating,
                liveLineRating = liveRating,
                prematchLineRating = prematchRating,
                reliabilityRating = reliabilityRating,
                supportRating = supportRating,
            ),
        ).run {
            createFeedbackMapper.transform(this)
        }

    /**
     * Returns the id of the user's own bookmaker feedback for id, turning a null id in the
     * response into 0L.
     */
    override suspend fun mineFeedbackAboutBookmaker(
        id: Long,
    ): Long =
        service.mineFeedbackAboutBookmaker(id).id ?: 0L

    /**
     * Same lookup as mineFeedbackAboutBookmaker but for app feedback; a null id again yields 0L.
     */
    override suspend fun mineFeedbackAboutApp(
        id: Long,
    ): Long =
        service.mineFeedbackAboutApp(id).id ?: 0L

    /**
     * Builds the same FeedbackAboutBookmaker body as sendFeedbackBookmaker, with the same renaming
     * of liveRating and prematchRating, but targets an existing entry by passing id as bookmakerId
     * together with feedbackId.
     */
    override suspend fun updateFeedbackAboutBookmaker(
        id: Long,
        feedbackId: Long,
        content: String?,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int,
    ): UICreateFeedbackModel =
        service.updateFeedbackAboutBookmaker(
            bookmakerId = id,
            feedbackId = feedbackId,
            feedbackAboutBookmaker = FeedbackAboutBookmaker(
                content = content,
                bonusesRating = bonusesRating,
                coefficientsRating = coefficientsRating,
                convenienceRating = convenienceRating,
                liveLineRating = liveRating,
                prematchLineRating = prematchRating,
                reliabilityRating = reliabilityRating,
                supportRating = supportRating,
            ),
        ).run {
            createFeedbackMapper.transform(this)
        }

    /**
     * Replaces feedback feedbackId under id with new content and rating; the reply goes through
     * createFeedbackMapper just like a newly sent one.
     */
    override suspend fun updateFeedbackAboutApp(
        id: Long,
        feedbackId: Long,
        content: String?,
        rating: Int,
    ): UICreateFeedbackModel =
        service.updateFeedbackAboutApp(id, feedbackId, FeedbackAboutApp(content = content, rating = rating)).run {
            createFeedbackMapper.transform(this)
        }
}
