/*
 * Calls viewModel.updateMatches each time the update flow emits true while the view is at least
 * STARTED, and skips null and false.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ContestMatchesFragment.collectMatchesUpdate(flow: Flow<Boolean?>) {
    flow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { isUpdate ->
            if (isUpdate == null) return@collect
            if (isUpdate) {
                viewModel.updateMatches()
            }
        }
}
