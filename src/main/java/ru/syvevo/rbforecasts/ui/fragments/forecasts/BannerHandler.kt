/*
 * Handles a loaded banner by emitting it as a full-screen banner only when
 * showFullScreenBannerUseCase allows it and isNewVersion is false.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

class BannerHandler(
    private val viewModel: ForecastsViewModel,
    private val isNewVersion: Boolean,
    private val repeatCount: Long
) {
    suspend operator fun invoke(model: UIBannerModel) {
        if (viewModel.showFullScreenBannerUseCase() && !isNewVersion) {
            viewModel._fullScreenBanner.emit(model)
        }

        // Runs whether or not the banner was shown, passing repeatCount to emitIfRetry.
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
