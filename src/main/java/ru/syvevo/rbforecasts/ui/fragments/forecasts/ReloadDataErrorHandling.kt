/*
 * Restarts the forecast screen after a failed load, only when the error came from the main tabs.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.errorhandler.ErrorInfo
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

suspend fun ForecastsViewModel.handleReloadError(info: ErrorInfo) = when (info.from) {
    UIErrorTypeDestination.FROM_MAIN_TABS -> {
        // Data is reinitialised before the shimmer and paging-retry signals go out.
        initData()
        _startShimmer.emit(Unit)
        _retryPagingCall.emit(Unit)
    }
    else -> {}
}
