/*
 * Passes each non-null value, true or false, to the fragment's success dialog; null is skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

class ForecastSuccessCollector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        value?: return
        fragment.showForecastSuccessDialog(value)
    }
}
