/*
 * Routes each day's bonus list: the first bonus goes to getBonusOfDayPostId, and an empty list
 * falls back to getBestRandomBonuses.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

internal class BonusesViewModelGetBonusesForDayCollector(
    private val viewModel: BonusesViewModel
) : FlowCollector<List<UIBonusModel>> {
    override suspend fun emit(value: List<UIBonusModel>) {
        // Any later bonuses in the list are ignored.
        if (value.isNotEmpty()) {
            val bonus = value.firstOrNull()
            if (bonus != null) {
                viewModel.getBonusOfDayPostId(bonus)
            }
        } else {
            viewModel.getBestRandomBonuses()
        }
    }
}
