/*
 * Drives the forecasts label's tab layout from each non-null list of TipsterTipUIModel. Chip
 * position 0 hides and empties the tabs. Any other chip shows the tabs, built from the list with
 * the view model's selected tab.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow16(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it != null) {
            val mappedModels = it as List<TipsterTipUIModel>
            // With selectedChipPosition 2 and three models, three tabs are built; at position 0
            // the list is not used.
            if (fragment.viewModel.selectedChipPosition == 0) {
                fragment.binding.forecastsLabel.binding.tabLayout.visibility = View.GONE
                fragment.binding.forecastsLabel.binding.tabLayout.removeAllTabs()
            } else {
                fragment.binding.forecastsLabel.binding.tabLayout.visibility = View.VISIBLE
                fragment.binding.forecastsLabel.setSelectedTab(fragment.viewModel.selectedTabPosition)
                fragment.binding.forecastsLabel.initTabLayout(mappedModels)
            }
        }
    }
}
