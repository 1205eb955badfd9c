/*
 * Opens each non-null string from the flow in a web browser through WebUtils, passing an
 * OpenWebHandler bound to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.utils.WebUtils

class WebLinkFlowCollector(private val fragment: BonusesFragment): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as String?)?.let {
            val ctx = fragment.requireContext()
            WebUtils.openWebBrowser(ctx, it, OpenWebHandler(fragment))
        }
    }
}
