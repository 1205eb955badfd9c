/*
 * Draws each non-null emission, a list of TipsterSportUIModel, as chips in the forecasts label,
 * using the view model's selected chip position and access token.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow15(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
) {
    // Collection pauses while the view lifecycle is below STARTED and ends when it is destroyed.
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it != null) {
            val mappedModels = it as List<TipsterSportUIModel>
            fragment.binding.forecastsLabel.setSelectedChipIndex(fragment.viewModel.selectedChipPosition)
            fragment.binding.forecastsLabel.initChips(mappedModels, fragment.viewModel.accessToken)
        }
    }
}
