/*
 * Collects a Unit flow while the view lifecycle is at least STARTED and discards each value,
 * suspending until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Unit?>.collectUnitFlow(
    mvvmContext: FragmentBaseMVVM<*, *>
) {
    flowWithLifecycle(mvvmContext.viewLifecycleOwner.lifecycle)
        .collect(UnitCollector())
}
