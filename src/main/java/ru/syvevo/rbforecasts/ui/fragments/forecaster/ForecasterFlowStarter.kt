/*
 * Collects nullable forecaster models only while the view lifecycle is at least STARTED,
 * restarting when it returns, and hands each one to a ForecasterFlowEmitter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<UIForecasterModel?>.startForecasterFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ForecasterFlowEmitter(fragment))
}
