/*
 * Collects the subscription flag flow while the view lifecycle is at least STARTED and passes each
 * value to a FollowButtonCollector, which restyles the follow button.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding

class FollowButtonFlow(
    private val flow: Flow<Boolean?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val binding: FragmentForecastBinding,
    private val fragment: ForecastFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(FollowButtonCollector<Boolean?>(binding, fragment))
    }
}
