/*
 * Watches back-stack entries while the view is at least STARTED. It reacts to the
 * "outcomes_not_found_for_event" key in each entry's saved state. If the key is present, the
 * forecast-adding error is shown after DELAY_500. The key is then cleared, so it acts once.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500

class EventFragmentOutcomesFlow(private val flow: Flow<Any?>, private val mvvm: FragmentBaseMVVM<*, *>, private val fragment: EventFragment) {
    suspend fun execute() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect { value ->
            value?.let {
                val navBackStackEntry = it as NavBackStackEntry
                val handle = navBackStackEntry.savedStateHandle
                // Any non-null String under the key triggers the error.
                if (handle.get<String>("outcomes_not_found_for_event") != null) {
                    // The delay runs in its own coroutine, so collection is not held up.
                    fragment.lifecycleScope.launch {
                        delay(DELAY_500)
                        fragment.viewModel.showErrorAddingForecast()
                    }
                }
                // The key is removed even when absent, so a re-emitted entry cannot show the error
                // again.
                handle.remove<Any>("outcomes_not_found_for_event" )
            }
        }
    }
}
