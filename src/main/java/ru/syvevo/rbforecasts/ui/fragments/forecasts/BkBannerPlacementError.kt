/*
 * Error path for the BK_BANNER_PLACEMENT request: the throwable is mapped by the view model's
 * error handler, and the result is emitted to setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

class BkBannerPlacementError(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend fun onError(throwable: Throwable) {
        // The handler's callback reruns initBanners with this repeatCount only when it reports
        // SERVER_ERROR.
        val apiException = viewModel.errorHandlerUseCase.invoke(throwable, UIErrorTypeDestination.FROM_MAIN_TABS) {
            if (it == ExceptionType.SERVER_ERROR) viewModel.initBanners(repeatCount)
        }
        viewModel.setApiException.emit(apiException)
    }
}
