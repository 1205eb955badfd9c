/*
 * Passes each non-null banner model to the fragment's paging adapter through setBkBannerPlacement;
 * null values are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.banners.UIBannerModel

class PagingBannerCollector (private val fragment: ForecastsFragment) : FlowCollector<UIBannerModel?>{
    override suspend fun emit(value: UIBannerModel?) {
        value?.let {
            fragment.pagingAdapter.setBkBannerPlacement(it)
        }
    }
}
