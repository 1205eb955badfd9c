/*
 * Starts the BK_BANNER_PLACEMENT banner request and routes its result to the matching success or
 * error handler, both built with this view model and repeatCount.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.syvevo.domain.usecases.BannerType
import ru.syvevo.rbforecasts.Analytics
import ru.syvevo.rbforecasts.appbase.utils.subscribe

class BkBannerPlacementLoader(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend fun load(scope: CoroutineScope) {
        // The request carries the analytics id and is collected in viewModelScope, so it lives as
        // long as the view model.
        viewModel.getBannerUseCase(BannerType.BK_BANNER_PLACEMENT, Analytics.getAnalyticsId(), repeatCount)
            .subscribe(
                viewModel.viewModelScope,
                onSuccess = BkBannerPlacementSuccess(viewModel, repeatCount)::onSuccess,
                onError = BkBannerPlacementError(viewModel, repeatCount)::onError
            )
    }
}
