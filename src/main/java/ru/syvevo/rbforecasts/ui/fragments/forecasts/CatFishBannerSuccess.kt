/*
 * Success path for the CATFISH banner request, where a use case decides whether the banner is
 * shown.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry

class CatFishBannerSuccess(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend fun onSuccess(bannerModel: UIBannerModel) {
        val showCatFishBanner = viewModel.shouldShowCatFishBannerUseCase.invoke()
        // The banner is stored only when it is allowed; otherwise _catFishBanner keeps its
        // previous value.
        if (showCatFishBanner) {
            viewModel._catFishBanner.value = bannerModel
        }
        // The flag is set in both cases, so a false result is published too.
        viewModel._isCatFishBanner.value = StateData(showCatFishBanner)
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
