/*
 * Suspends for DELAY_500, then asks the fragment's view model to show the adding-forecast error.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500

internal suspend inline fun showErrorAddingForecastAfterDelay(fragment: SearchEventsFragment) {
    delay(DELAY_500)
    fragment.viewModel.showErrorAddingForecast()
}
