/*
 * Delivers paging data to a collector that fills the bonuses list, but only while the view
 * lifecycle is STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<PagingData<Any>?>.collectFlow7(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BonusesFragment
) {
    // Collection is cancelled below STARTED and restarted on return, so paging data may be
    // submitted again.
    flowWithLifecycle(
        mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        BonusesFragmentCollectFlow7Collector(
            fragment = fragment
        )
    )
}
