/*
 * Opens each non-null emitted address in a web browser through WebUtils, passing a
 * WebBrowserCallback bound to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.utils.WebUtils

class WebUrlCollector<T>(private val fragment: ContestDetailFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value?.let {
            val contestWebUrl = value as String

            WebUtils.openWebBrowser(
                fragment.requireContext(),
                contestWebUrl,
                WebBrowserCallback(fragment)
            )
        }
    }
}
