/*
 * Suspends for DELAY_10, then jumps the events RecyclerView straight to position 0 with no
 * smooth-scroll animation.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_10
import ru.syvevo.rbforecasts.databinding.FragmentSearchEventsBinding

internal suspend inline fun scrollEventsToTopAfterDelay(binding: FragmentSearchEventsBinding) {
    delay(DELAY_10)
    binding.eventsRv.scrollToPosition(0)
}
