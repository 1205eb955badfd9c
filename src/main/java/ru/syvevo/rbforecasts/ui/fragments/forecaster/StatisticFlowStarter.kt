/*
 * Collects user statistics into a StatisticFlowEmitter while the view lifecycle is at least
 * STARTED, suspending until the flow ends or its coroutine is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<UIUserStatisticModel?>.startStatisticFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(StatisticFlowEmitter(fragment))
}
