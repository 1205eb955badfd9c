/*
 * Collects contest advantages into the view model's state and replaces each value's tour with the
 * tour given at construction.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.contests.ContestAdvantages

class ContestAdvantagesCollector(
    private val tour: Long?,
    private val model: ContestMatchesViewModel,
) : FlowCollector<ContestAdvantages> {
    override suspend fun emit(value: ContestAdvantages) {
        // A null tour also overwrites the value's own tour.
        model._contestAdvantages.value = value.copy(tour = this.tour)
    }
}
