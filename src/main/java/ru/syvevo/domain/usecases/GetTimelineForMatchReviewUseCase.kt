/*
 * Defines how to load the match review timeline of one event as a flow, with networkCall
 * defaulting to false and repeatCount to zero.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.lineups.UIMatchReview

interface GetTimelineForMatchReviewUseCase {
    operator fun invoke(
        sportId: Int,
        eventId: Long,
        networkCall: Boolean = false,
        repeatCount: Long = 0L
    ): Flow<List<UIMatchReview>>
}
