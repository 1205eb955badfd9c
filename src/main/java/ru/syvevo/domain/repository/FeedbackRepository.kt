/*
 * Declares the feedback data contract. Feedback lists can be read as a Paging Pager, as a list
 * Flow for a page the caller names, or as a plain Flow. Feedback can be voted on, and two kinds
 * can be created or updated: one with a single rating and one with seven separate ratings. Reads
 * return streams, while writes and votes are suspend calls that return one result model.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel

interface FeedbackRepository {
    /**
     * Returns a Pager, so the paging library requests pages itself as the caller collects. In
     * getFeedbackManualPaging the caller passes page instead.
     */
    fun getFeedbackPaging(
        limit: Int,
        sort: String?,
        filter: String,
        id: Long
    ): Pager<Int, UIFeedbackModel>

    fun getFeedbackManualPaging(
        limit: Int,
        page: Int,
        sort: String?,
        filter: String,
        id: Long
    ): Flow<List<UIFeedbackModel>>

    /**
     * vote takes a type string and unVote takes only the id; both return the resulting likes
     * model.
     */
    suspend fun vote(id: Long, type: String): UILikesModel
    suspend fun unVote(id: Long): UILikesModel
    suspend fun sendFeedbackBookmaker(
        postId: Long,
        content: String?,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int
    ): UICreateFeedbackModel

    suspend fun sendFeedbackAboutApp(
        id: Long,
        content: String?,
        rating: Int
    ): UICreateFeedbackModel

    suspend fun updateFeedbackAboutApp(
        id: Long,
        feedbackId: Long,
        content: String?,
        rating: Int
    ): UICreateFeedbackModel

    /**
     * Adds feedbackId to what sendFeedbackBookmaker takes and otherwise repeats its seven ratings.
     */
    suspend fun updateFeedbackAboutBookmaker(
        id: Long,
        feedbackId: Long,
        content: String?,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int
    ): UICreateFeedbackModel

    fun getFeedbacks(
        limit: Int,
        sort: String?,
        filter: String,
        id: Long
    ): Flow<List<UIFeedbackModel>>

    suspend fun mineFeedbackAboutBookmaker(id: Long): Long
    suspend fun mineFeedbackAboutApp(id: Long): Long

}
