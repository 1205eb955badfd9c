/*
 * Collects the day's bonus list, where only the first bonus goes on to getBonusOfDayPostId.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

class BonusesForDayCollector(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
): FlowCollector<List<UIBonusModel>> {
    override suspend fun emit(value: List<UIBonusModel>) {
        if (value.isNotEmpty())
            viewModel.getBonusOfDayPostId(value.first())
        else viewModel._openDayBonus.emit(UIBonusModel())

        // Runs after either branch, passing repeatCount to emitIfRetry.
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
