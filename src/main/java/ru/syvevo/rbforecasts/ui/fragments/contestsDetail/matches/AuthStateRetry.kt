/*
 * Reloads contest events from the view model's stored ids, type, contest and sport, then passes
 * the repeat count to setApiException.emitIfRetry.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.rbforecasts.extensions.emitIfRetry

suspend fun ContestMatchesViewModel.authStateRetry(repeatCount: Long) {
    getContestEvents(
        ids,
        repeatCount,
        contestType,
        contestId,
        sportId
    )
    setApiException.emitIfRetry(repeatCount)
}
