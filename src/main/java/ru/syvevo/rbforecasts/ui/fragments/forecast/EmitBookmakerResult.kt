/*
 * Passes the bookmaker's miniLogo and companyName to the callback, then calls emitIfRetry on the
 * view model's setApiException with repeatCount.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.extensions.emitIfRetry

private suspend fun emitBookmakerResult(b: UIBookmaker, result: (image: String, name: String) -> Unit, viewModel: ForecastViewModel, repeatCount: Long) {
    result(b.miniLogo, b.companyName)
    viewModel.setApiException.emitIfRetry(repeatCount)
}
