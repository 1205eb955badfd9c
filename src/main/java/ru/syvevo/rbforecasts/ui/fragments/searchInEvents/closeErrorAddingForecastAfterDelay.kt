/*
 * Waits DELAY_5000, then closes the adding-forecast error; cancelling the caller during the wait
 * skips the close.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_5000

internal suspend inline fun closeErrorAddingForecastAfterDelay(fragment: SearchEventsFragment) {
    delay(DELAY_5000)
    fragment.viewModel.closeErrorAddingForecast()
}
