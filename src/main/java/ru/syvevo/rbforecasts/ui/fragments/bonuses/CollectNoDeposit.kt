/*
 * Forwards no-deposit filter values to NoDepositCollector only while the fragment's view lifecycle
 * is at least STARTED, and suspends the caller for as long as collection runs.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit.BonusesFilterNoDeposit

suspend fun <T : BonusesFilterNoDeposit> Flow<T?>.collectNoDeposit(mvvm: FragmentBaseMVVM<*, *>, fragment: BonusesFragment) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NoDepositCollector(fragment))
}
