/*
 * Emits Unit on the view model's _retryPagingCall; the value carries no data, only the event.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.CoroutineScope

class RetryPagingSignal(
    private val viewModel: ForecastsViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel._retryPagingCall.emit(Unit)
    }
}
