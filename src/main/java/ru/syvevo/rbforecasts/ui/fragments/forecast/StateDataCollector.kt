package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class StateDataCollector(
    private val fragment: ForecastFragment,
    private val viewModel: ForecastViewModel
) : FlowCollector<StateData<*>?> {
    override suspend fun emit(value: StateData<*>?) {
        // Null states are skipped.
        value ?: return
        // Each state is handled in its own coroutine on the fragment's lifecycle scope
        fragment.lifecycleScope.launch {
            // Emit returns before handling finishes, so a slow state never blocks the next, and
            // handlers may overlap.
            value.handleForecastState(viewModel, fragment)
        }
    }
}
