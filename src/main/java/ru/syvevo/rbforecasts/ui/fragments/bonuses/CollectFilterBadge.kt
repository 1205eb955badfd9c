/*
 * Collects a nullable Boolean flow only while the view lifecycle is at least STARTED, passing each
 * value to FilterBadgeCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T : Boolean> Flow<T?>.collectFilterBadge(mvvm: FragmentBaseMVVM<*, *>, fragment: BonusesFragment) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(FilterBadgeCollector(fragment))
}
