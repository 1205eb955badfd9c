/*
 * Hides the extended FAB, waits five seconds, then shows it and hides the error view.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.view.View
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class EventFragmentShowFabDelayed(private val fragment: EventFragment) {
    suspend fun execute() {
        fragment.binding.extendedFab.hide()
        delay(5000.milliseconds)
        // If the coroutine is cancelled during the delay, the FAB stays hidden.
        fragment.binding.extendedFab.show()
        fragment.binding.errorView.visibility = View.GONE
    }
}
