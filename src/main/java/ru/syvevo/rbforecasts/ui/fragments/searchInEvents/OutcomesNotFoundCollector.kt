/*
 * Handles a navigation result carried on a NavBackStackEntry: if its saved state holds the
 * outcomes_not_found_for_event key, the fragment gets new event counts from the view model, and
 * the key is removed in either case.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.launch

internal class OutcomesNotFoundCollector(private val fragment: SearchEventsFragment) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val navbackStackEntry = value as NavBackStackEntry
            if (navbackStackEntry.savedStateHandle.get<String>("outcomes_not_found_for_event") != null) {
                fragment.lifecycleScope.launch {
                    // Passes the first and second of the outcomesNotFoundLiveData pair, which must
                    // already hold a value or the !! throws.
                    fragment.setEventsCount(
                        fragment.viewModel.outcomesNotFoundLiveData.value!!.first,
                        fragment.viewModel.outcomesNotFoundLiveData.value!!.second
                    )
                }
            }
            // The result is one-shot: drop it so it isn't handled again
            navbackStackEntry.savedStateHandle.remove<String>("outcomes_not_found_for_event")
        }
    }
}
