/*
 * Delivers each nullable URL from the flow to a collector that opens it in a browser, but only
 * while the fragment's view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<String?>.collectFlow3(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BonusesFragment
) {
    // Below STARTED the upstream collection is cancelled, and it restarts when the view lifecycle
    // reaches STARTED again.
    flowWithLifecycle(
        mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        BonusesFragmentCollectFlow3Collector(
            fragment = fragment
        )
    )
}
