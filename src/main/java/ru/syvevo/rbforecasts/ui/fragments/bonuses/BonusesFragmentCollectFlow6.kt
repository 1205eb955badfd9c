/*
 * Delivers filter values to BonusesFragmentCollectFlow6Collector for the fragment, but only while
 * the view lifecycle is STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<UIFilters?>.collectFlow6(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BonusesFragment
) {
    // Collection is cancelled below STARTED and restarted on return.
    flowWithLifecycle(
        mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        BonusesFragmentCollectFlow6Collector(
            fragment = fragment
        )
    )
}
