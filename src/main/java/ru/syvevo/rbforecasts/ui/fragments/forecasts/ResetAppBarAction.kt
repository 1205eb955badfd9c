/*
 * After waiting DELAY_200, collapses the fragment's app bar and then sets the view model's layout
 * scroll position to false.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_200

internal class ResetAppBarAction(
    private val fragment: ForecastsFragment
) {
    suspend fun start() {
        // If the calling coroutine is cancelled during this delay, neither the collapse nor the
        // view-model update happens.
        delay(DELAY_200)
        fragment.binding.appBarLayout.setExpanded(false)
        fragment.viewModel.setLayoutScrollPosition(false)
    }
}
