/*
 * Flow collector that shows each emitted value from the fragment's flow as a full-screen banner.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.banners.UIBannerModel

/** Shows each non-null emitted banner as a full-screen banner. */
internal class ForecastsCollectFlow11Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        // The cast throws ClassCastException if the flow emits anything other than a banner model.
        val bannerModel = value as UIBannerModel
        fragment.showFullScreenBanner(bannerModel)
    }
}
