/*
 * Writes each non-null banner model into the fragment's catFishBanner view, and drops null
 * emissions, which leaves the banner data already shown in place.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.banners.UIBannerModel

class ForecastsBannerCollector (private val fragment: ForecastsFragment) : FlowCollector<UIBannerModel?>{
    override suspend fun emit(value: UIBannerModel?) {
        value?.let {
            fragment.binding.catFishBanner.setData(it)
        }
    }
}
