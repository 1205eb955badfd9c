/*
 * Declares the contract for streaming a broadcast timeline, whose emitted list may be null.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.broadcasts.UIBroadcast

interface GetTimelineForBroadcastsUseCase {

    /**
     * By default no network call is made and the repeat count is zero.
     */
    operator fun invoke(
        sportId: Int,
        eventId: Long,
        isKeyEvents: Boolean,
        networkCall: Boolean = false,
        repeatCount: Long = 0L
    ): Flow<List<UIBroadcast>?>
}
