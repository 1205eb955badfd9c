/*
 * Passes each non-null emission, taken as a UITopStakeModel, to the fragment's showRateOfDay while
 * the view lifecycle is at least STARTED; null emissions are skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow17(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it != null) {
            val topStake = it as UITopStakeModel
            fragment.showRateOfDay(topStake)
        }
    }
}
