/*
 * Feeds the comments state flow into a CommentsCollector, which draws it on the forecast screen,
 * and ties that collection to the view lifecycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding

class CommentsFlow(
    private val flow: Flow<StateData<List<Item>>?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastFragment,
    private val binding: FragmentForecastBinding
) {
    suspend fun collect() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and it
        // starts collecting again when the view returns to that state.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(CommentsCollector<StateData<List<Item>>?>(fragment, binding))
    }
}
