/*
 * Opens the banned-user forecast dialog whenever a non-null emitted Boolean is true; false and
 * null emissions do nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

class ForecastsFragmentCollectFlow2Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value != null) {
            val isBanned = value as Boolean
            if (isBanned) fragment.createForecastDialogForBannedUser()
        }
    }
}
