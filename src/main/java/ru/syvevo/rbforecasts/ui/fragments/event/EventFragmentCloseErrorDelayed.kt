/*
 * Waits DELAY_5000, then tells the fragment's view model to close the forecast-adding error.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_5000

class EventFragmentCloseErrorDelayed(private val fragment: EventFragment) {
    suspend fun execute() {
        // If the calling coroutine is cancelled here, the error is not closed.
        delay(DELAY_5000)
        fragment.viewModel.closeErrorAddingForecast()
    }
}
