/*
 * Opens each non-null emitted URL in a web browser, using the bonuses fragment's context.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.utils.WebUtils

internal class BonusesFragmentCollectFlow3Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value carries no URL, so nothing is opened.
        value ?: return

        // requireContext throws if the fragment is detached, and the empty onNotOpen callback
        // leaves no visible outcome.
        WebUtils.openWebBrowser(
            context = fragment.requireContext(),
            webUrl = value,
            onNotOpen = {

            }
        )
    }
}
