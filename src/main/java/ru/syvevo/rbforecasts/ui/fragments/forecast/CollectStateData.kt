/*
 * Feeds nullable StateData values to a StateDataCollector holding the fragment and view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend fun collectStateData(
    flow: Flow<StateData<*>?>,
    fragment: FragmentBaseMVVM<*, *>,
    builder: ForecastFragment,
    viewModel: ForecastViewModel
) {
    // Pauses below STARTED; the call suspends until the flow ends or the view is destroyed.
    flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(StateDataCollector(builder, viewModel))
}
