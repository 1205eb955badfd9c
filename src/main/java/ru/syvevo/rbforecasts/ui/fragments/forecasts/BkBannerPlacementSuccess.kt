/*
 * Success path for the BK_BANNER_PLACEMENT request: publishes the banner to the view model, then
 * reports to setApiException through emitIfRetry with repeatCount.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

class BkBannerPlacementSuccess(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend fun onSuccess(bannerModel: UIBannerModel) {
        viewModel._bkBannerPlacement.value = bannerModel
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
