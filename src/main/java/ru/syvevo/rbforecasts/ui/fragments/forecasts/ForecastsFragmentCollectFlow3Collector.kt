/*
 * Opens each non-null string in a web browser through WebUtils, using the fragment's context.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.utils.WebUtils

class ForecastsFragmentCollectFlow3Collector(private val fragment: ForecastsFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value ?: return
        // requireContext throws if the fragment is not attached. fragment::openCatFish is handed
        // to WebUtils as a callback.
        WebUtils.openWebBrowser(fragment.requireContext(), value, fragment::openCatFish)
    }
}
