/*
 * After the auth state loads, refreshes the page through updatePageAfterAuth, then passes
 * repeatCount to emitIfRetry.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.rbforecasts.extensions.emitIfRetry

internal suspend fun handleAuthStateSuccess(viewModel: ForecastsViewModel, repeatCount: Long, isAuth: Boolean) {
    viewModel.updatePageAfterAuth()
    viewModel.setApiException.emitIfRetry(repeatCount)
}
