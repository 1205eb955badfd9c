/*
 * Passes each non-null flow value, cast to a Bookmaker list, to the fragment's setBonus; null
 * values are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class BonusListCollector<T>(
    private val fragment: ProfileFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let { fragment.setBonus(it as List<Bookmaker>) }
    }
}
