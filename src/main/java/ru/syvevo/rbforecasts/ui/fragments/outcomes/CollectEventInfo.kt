/*
 * Collects event info while the view lifecycle is at least started, letting EventInfoCollector
 * request forecast markets until some are loaded.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun Flow<UIEventInfo?>.collectEventInfo(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SelectOutcomeFragment
) {
    // Below started, upstream collection is cancelled, and it restarts when the view returns.
    flowWithLifecycle(
        lifecycle = mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        EventInfoCollector(
            fragment = fragment
        )
    )
}
