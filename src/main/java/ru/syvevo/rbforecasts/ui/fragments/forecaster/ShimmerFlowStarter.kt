/*
 * Runs the shimmer flow only while the view lifecycle is at least STARTED and passes each value to
 * a ShimmerFlowEmitter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<Boolean?>.startShimmerFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ShimmerFlowEmitter(fragment))
}
