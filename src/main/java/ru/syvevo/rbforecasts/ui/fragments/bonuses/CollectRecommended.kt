/*
 * Feeds recommended bonus lists to RecommendedCollector, pausing collection whenever the view
 * lifecycle drops below STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T : List<PBonus>> Flow<T?>.collectRecommended(mvvm: FragmentBaseMVVM<*, *>, fragment: BonusesFragment) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(RecommendedCollector(fragment))
}
