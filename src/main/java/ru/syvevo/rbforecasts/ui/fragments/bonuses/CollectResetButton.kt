/*
 * Drives the filters sheet's reset button from a StateData flow through ResetButtonCollector,
 * collecting only while the fragment view is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend fun <T : StateData?> Flow<T?>.collectResetButton(mvvm: FragmentBaseMVVM<*, *>, fragment: BonusesFragment) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(ResetButtonCollector(fragment))
}
