/*
 * Opens the system share chooser with a plain-text message for each non-null, non-empty string
 * emitted.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector<T>(private val fragment: ContestDetailFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        value?.let {
            // At runtime T must be String, or this cast throws.
            if ((value as String).isNotEmpty()) {
                // If the fragment has no context, the text is dropped.
                fragment.context?.let {
                    ShareCompat.IntentBuilder(it)
                        .setType("text/plain")
                        .setText(value)
                        .startChooser()
                }
            }
        }
    }
}
