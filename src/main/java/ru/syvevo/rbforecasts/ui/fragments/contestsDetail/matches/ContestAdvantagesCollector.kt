package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.ContestAdvantages

class ContestAdvantagesCollector(
    private val viewModel: ContestMatchesViewModel
) : FlowCollector<ContestAdvantages> {
    override suspend fun emit(value: ContestAdvantages) {
        // Any incoming tourId is overwritten with the view model's current tour before it is
        // published.
        viewModel._contestAdvantages.value = value.copy(tourId = viewModel.currentTour)
    }
}
