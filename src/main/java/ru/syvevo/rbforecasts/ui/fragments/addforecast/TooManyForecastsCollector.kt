/*
 * Opens the fragment's too-many-forecasts dialog for each non-null value, whether true or false.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

class TooManyForecastsCollector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        value?: return
        fragment.showTooManyForecastsDialog()
    }
}
