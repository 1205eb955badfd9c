/*
 * Maps each non-null shimmer flag to startShimmer for true or stopShimmer for false, and skips
 * null. It collects only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ContestMatchesFragment.collectShimmer(flow: Flow<Boolean?>) {
    flow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { show ->
            if (show == null) return@collect
            if (show) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
}
