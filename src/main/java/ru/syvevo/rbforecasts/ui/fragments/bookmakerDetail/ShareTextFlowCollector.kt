/*
 * Shows the system share chooser with each non-null emitted string as its plain-text content.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class ShareTextFlowCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == null) return
        // requireContext throws IllegalStateException when the fragment has no attached context.
        ShareCompat.IntentBuilder(fragment.requireContext())
            .setType("text/plain")
            .setText(value)
            .startChooser()
    }
}
