/*
 * Implements the feedback use case as a thin layer over the feedback repository: each method makes
 * a single suspend call that passes its arguments by name and returns the repository's result
 * unchanged, with no validation, retry or dispatcher switch of its own.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel
import ru.syvevo.domain.repository.FeedbackRepository

@Factory
class SendFeedbackUseCaseImpl(
    private val repository: FeedbackRepository
) : SendFeedbackUseCase {

    override suspend fun sendFeedbackApp(
        postId: Long,
        content: String,
        rating: Int
    ): UICreateFeedbackModel {
        // postId is handed on as the repository's id parameter, and a rating of 0 arrives whenever
        // the caller relied on the interface default.
        return repository.sendFeedbackAboutApp(
            id = postId,
            content = content,
            rating = rating
        )
    }

    override suspend fun sendFeedbackBookmaker(
        postId: Long,
        content: String,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int
    ): UICreateFeedbackModel {
        // All seven ratings are forwarded by name, so reordering the parameters on either side
        // cannot silently swap two ratings.
        return repository.sendFeedbackBookmaker(
            postId = postId,
            content = content,
            bonusesRating = bonusesRating,
            coefficientsRating = coefficientsRating,
            convenienceRating = convenienceRating,
            prematchRating = prematchRating,
            reliabilityRating = reliabilityRating,
            supportRating = supportRating,
            liveRating = liveRating
        )
    }

    override suspend fun mineFeedbackAboutBookmaker(
        id: Long
    ): Long {
        // Returns whatever Long the repository produces for this id, without interpreting it.
        return repository.mineFeedbackAboutBookmaker(id = id)
    }

    override suspend fun mineFeedbackAboutApp(
        id: Long
    ): Long {
        return repository.mineFeedbackAboutApp(id = id)
    }

    override suspend fun updateFeedbackAboutBookmaker(
        bookmakerId: Long,
        feedbackId: Long,
        content: String,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int
    ): UICreateFeedbackModel {
        // bookmakerId is renamed to the repository's id, while feedbackId and the seven ratings
        // pass through under their own names.
        return repository.updateFeedbackAboutBookmaker(
            id = bookmakerId,
            feedbackId = feedbackId,
            content = content,
            bonusesRating = bonusesRating,
            coefficientsRating = coefficientsRating,
            convenienceRating = convenienceRating,
            prematchRating = prematchRating,
            reliabilityRating = reliabilityRating,
            supportRating = supportRating,
            liveRating = liveRating
        )
    }

    override suspend fun updateFeedbackAboutApp(
        appId: Long,
        feedbackId: Long,
        content: String,
        rating: Int
    ): UICreateFeedbackModel {
        // This follows the same renaming as the bookmaker update: appId goes in as id, and rating
        // may be the interface default of 0.
        return repository.updateFeedbackAboutApp(
            id = appId,
            feedbackId = feedbackId,
            content = content,
            rating = rating
        )
    }

}
