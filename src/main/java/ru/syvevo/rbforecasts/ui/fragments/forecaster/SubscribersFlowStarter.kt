/*
 * Collects subscriber counts only while the view lifecycle is at least STARTED, pausing below it,
 * and hands each to a SubscribersFlowEmitter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<Number?>.startSubscribersFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(SubscribersFlowEmitter(fragment))
}
