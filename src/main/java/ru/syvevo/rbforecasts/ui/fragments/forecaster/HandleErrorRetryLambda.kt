/*
 * Each invocation emits Unit on the view model's paging-retry stream, which signals that paging
 * should be retried.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.CoroutineScope

internal class HandleErrorRetryLambda(private val model: ForecasterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        model._retryPagingCall.emit(Unit)
    }
}
