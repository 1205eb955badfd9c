/*
 * Drives the statistics tab's shimmer from a nullable boolean flow, collecting only while the view
 * lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<Boolean?>.collectShimmerFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: StatisticsTabFragment
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        // A null value is ignored, so the shimmer keeps its current state.
        when (it) {
            true -> fragment.showShimmerEffect()
            false -> fragment.hideShimmerEffect()
            else -> Unit
        }
    }
}
