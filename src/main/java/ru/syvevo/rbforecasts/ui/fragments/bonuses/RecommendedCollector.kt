/*
 * Hands each non-null recommended bonus list to the fragment's adapter. Null emissions are
 * skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

class RecommendedCollector<T : List<PBonus>>(private val fragment: BonusesFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        value?.let {
            fragment.adapterBonuses.setRecommended(it)
        }
    }
}
