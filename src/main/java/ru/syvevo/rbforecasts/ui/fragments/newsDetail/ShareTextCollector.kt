/*
 * Opens the system share chooser with each non-null emitted string as plain text.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector(
    private val fragment: NewsDetailFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value ?: return
        // requireContext throws if the fragment is detached.
        ShareCompat.IntentBuilder(fragment.requireContext())
            .setType("text/plain")
            .setText(value)
            .startChooser()
    }
}
