/*
 * Starts the CATFISH banner request and routes its result to CatFishBannerSuccess or
 * CatFishBannerError, both built with this view model and repeatCount.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.syvevo.domain.usecases.BannerType
import ru.syvevo.rbforecasts.Analytics
import ru.syvevo.rbforecasts.appbase.utils.subscribe

class CatFishBannerLoader(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend fun load(scope: CoroutineScope) {
        // The request is collected in viewModelScope, so the subscription lives as long as the
        // view model.
        viewModel.getBannerUseCase(BannerType.CATFISH, Analytics.getAnalyticsId(), repeatCount).subscribe(
            viewModel.viewModelScope,
            onSuccess = CatFishBannerSuccess(viewModel, repeatCount)::onSuccess,
            onError = CatFishBannerError(viewModel, repeatCount)::onError
        )
    }
}
