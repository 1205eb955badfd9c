package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.bonus.UIFilters

internal class BonusesFragmentCollectFlow6Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<UIFilters?> {
    override suspend fun emit(value: UIFilters?) {
        value ?: return
        // Non-null filters are passed back to the view model, and null emissions are ignored.
        fragment.viewModel.setFiltersList(
            uiFiltersModel = value
        )
    }
}
