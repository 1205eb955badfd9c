package ru.syvevo.rbforecasts.ui.fragments.event

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.WebUtils

class EventFragmentUrlCollector<T>(private val fragment: EventFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Nulls are ignored; non-String values throw despite the generic T.
        val s = value as String? ?: return
        WebUtils.openWebBrowser(
            fragment.requireContext(), s
        ) {
            // requireView and requireContext throw if the fragment is no longer attached.
            Snackbar.make(
                fragment.requireView(),
                fragment.requireContext().getString(R.string.text_failed_open_url),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
