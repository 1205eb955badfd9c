/*
 * For each non-null string it receives, opens the system share chooser and sends that string as
 * plain text from the fragment's context.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class EventFragmentCollectFlow4Collector(

    private val fragment: EventFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == null) return
        val link = value
        // requireContext throws if the fragment is not attached when a value arrives.
        ShareCompat.IntentBuilder(fragment.requireContext())
            .setType("text/plain")
            .setText(link)
            .startChooser()
    }
}
