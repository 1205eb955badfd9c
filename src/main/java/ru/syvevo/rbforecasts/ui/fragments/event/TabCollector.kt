/*
 * Switches the event screen to the forecasts tab whenever a non-null value arrives.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class TabCollector(private val fragment: EventFragment,
                   private val model: EventViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return

        (value as Boolean).let { success ->

            /** Выбираем табу с прогнозами **/
            fragment.currentTabName = model.getString(R.string.forecasts)
            fragment.inForecastsTab = true
            fragment.binding.extendedFab.show()
            // Page index 1 is the page this collector names as the forecasts tab, and false turns
            // off the smooth scroll.
            fragment.binding.viewPager.setCurrentItem(1, false)
        }
    }
}
