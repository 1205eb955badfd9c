/*
 * Forwards each emitted ContestAdvantage unchanged into the view model's _contestAdvantage state.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.ContestAdvantage

class ContestAdvantageCollector(
    private val viewModel: ContestMatchesViewModel
) : FlowCollector<ContestAdvantage> {
    override suspend fun emit(value: ContestAdvantage) {
        viewModel._contestAdvantage.value = value
    }
}
