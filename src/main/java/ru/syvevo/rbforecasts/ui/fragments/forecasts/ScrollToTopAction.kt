/*
 * Waits DELAY_10, scrolls the forecasts list to its first item, and then clears the fragment's
 * scrollAfterTabOrChipCLicked flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_10

internal class ScrollToTopAction(
    private val fragment: ForecastsFragment
) {
    suspend fun start() {
        delay(DELAY_10)
        fragment.binding.forecastsRv.scrollToPosition(0)
        // The flag is cleared only after the scroll, and cancellation during the delay leaves it
        // set.
        fragment.scrollAfterTabOrChipCLicked = false
    }
}
