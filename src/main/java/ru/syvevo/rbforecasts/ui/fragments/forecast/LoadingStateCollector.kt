/*
 * Toggles the forecast fragment's comment progress bar and sent layout from a loading flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val fragment: ForecastFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null values are skipped, leaving every view unchanged.
        value ?: return
        with(fragment.binding) {
            if (value) {
                progressComments.visibility = View.VISIBLE
                emptyComments.visibility = View.GONE
                sentLayout.root.visibility = View.GONE
            } else {
                sentLayout.root.visibility = View.VISIBLE
                progressComments.visibility = View.GONE
            }
        }
    }
}
