package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector(
    private val fragment: AppDetailFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val text = value ?: return
        // Always shows the system chooser rather than a default app; null text shares nothing.
        ShareCompat.IntentBuilder(fragment.requireContext())
            .setType("text/plain")
            .setText(text)
            .startChooser()
    }
}
