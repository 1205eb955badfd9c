/*
 * Delivers bonus models to a collector that binds each non-null one as the header with
 * isOpenDayBonus false, but only while the view lifecycle is STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<UIBonusModel?>.collectFlow5(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BonusesFragment
) {
    // Upstream collection stops below STARTED and restarts on return, so a restarted flow may bind
    // the header again.
    flowWithLifecycle(
        mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        BonusesFragmentCollectFlow5Collector(
            fragment = fragment
        )
    )
}
