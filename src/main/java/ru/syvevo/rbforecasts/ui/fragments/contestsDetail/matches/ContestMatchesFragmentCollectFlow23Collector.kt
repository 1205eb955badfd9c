/*
 * Stores each non-null ContestAdvantages emission in the fragment's contestAdvantages holder. A
 * null emission returns early, so the last stored value stays in place.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.ContestAdvantages

class ContestMatchesFragmentCollectFlow23Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<ContestAdvantages?> {
    override suspend fun emit(value: ContestAdvantages?) {
        val safeValue = value ?: return
        fragment.contestAdvantages.value = safeValue
    }

}
