package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_2000

context(fragment: ContestDetailFragment)
suspend fun hideShimmerAfterDelay() {
    // If the calling coroutine is cancelled during this two-second wait, the shimmer is never
    // stopped here.
    delay(DELAY_2000)
    // Check if view is still valid before stopping shimmer
    if (fragment.view != null) {
        fragment.stopShimmerDetail()
    }
}
