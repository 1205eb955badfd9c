/*
 * Declares the feedback operations: creating and updating reviews of an app or a bookmaker, each
 * returning a created-feedback model, and two lookups that turn an id into a Long. Bookmaker
 * reviews carry seven separate Int ratings, while app reviews carry a single rating.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel

interface SendFeedbackUseCase {

    /**
     * rating defaults to 0 here, and overriding functions cannot redeclare defaults, so this value
     * reaches every caller that omits it.
     */
    suspend fun sendFeedbackApp(
        postId: Long,
        content: String,
        rating: Int = 0
    ): UICreateFeedbackModel

    suspend fun sendFeedbackBookmaker(
        postId: Long,
        content: String,
        bonusesRating: Int,
        coefficientsRating: Int,
        convenienceRating: Int,
        prematchRating: Int,
        reliabilityRating: Int,
        supportRating: Int,
        liveRating: Int
    ): UICreateFeedbackModel

    suspend fun mineFeedbackAboutBookmaker(
        id: Long,
    ): Long

    suspend fun mineFeedbackAboutApp(
        id: Long,
    ): Long

    suspend fun updateFeedbackAboutBookmaker(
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
    ): UICreateFeedbackModel

    suspend fun updateFeedbackAboutApp(
        appId: Long,
        feedbackId: Long,
        content: String,
        rating: Int = 0
    ): UICreateFeedbackModel


}
