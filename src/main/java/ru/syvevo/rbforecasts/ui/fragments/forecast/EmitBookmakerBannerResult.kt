/*
 * Passes the whole bookmaker to the callback first, then calls emitIfRetry on the view model's
 * setApiException with repeatCount.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.extensions.emitIfRetry

private suspend fun emitBookmakerBannerResult(b: UIBookmaker, result: (bookmaker: UIBookmaker) -> Unit, viewModel: ForecastViewModel, repeatCount: Long) {
    result(b)
    viewModel.setApiException.emitIfRetry(repeatCount)
}
