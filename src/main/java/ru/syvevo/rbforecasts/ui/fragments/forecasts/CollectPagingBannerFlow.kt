/*
 * Feeds banner models from the flow to PagingBannerCollector, which passes them to the fragment's
 * paging adapter, and collects only while the view lifecycle of mvvm is STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectPagingBannerFlow(
    private val flow: Flow<UIBannerModel?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment
) {
    suspend fun start() {
        // start suspends for as long as collection runs, which ends when the lifecycle is
        // destroyed or the flow completes.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(PagingBannerCollector(fragment))
    }
}
