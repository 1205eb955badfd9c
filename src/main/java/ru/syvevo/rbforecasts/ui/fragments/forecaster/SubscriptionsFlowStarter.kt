/*
 * Collects subscription counts only while the view lifecycle is at least STARTED, pausing below
 * it, and hands each to a SubscriptionsFlowEmitter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<Number?>.startSubscriptionsFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(SubscriptionsFlowEmitter(fragment))
}
