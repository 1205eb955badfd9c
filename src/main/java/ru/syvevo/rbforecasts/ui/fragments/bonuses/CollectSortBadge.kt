/*
 * Collects the sort-active flag while the view lifecycle is at least STARTED and passes each value
 * to SortBadgeCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T : Boolean> Flow<T?>.collectSortBadge(mvvm: FragmentBaseMVVM<*, *>, fragment: BonusesFragment) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(SortBadgeCollector(fragment))
}
