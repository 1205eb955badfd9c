/*
 * Makes the cat fish banner VISIBLE when the StateData holds true and GONE when it holds false.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class ForecastsFragmentCollectFlow5Collector(private val fragment: ForecastsFragment) :
    FlowCollector<StateData<*>?> {
    override suspend fun emit(value: StateData<*>?) {
        value ?: return
        // The cast requires data to be a non-null Boolean, otherwise it throws. GONE also releases
        // the banner's layout space.
        fragment.binding.catFishBanner.visibility =
            if (value.data as Boolean) View.VISIBLE else View.GONE
    }
}
