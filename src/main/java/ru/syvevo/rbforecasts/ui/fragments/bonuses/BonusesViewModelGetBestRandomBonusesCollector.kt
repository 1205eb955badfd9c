/*
 * Turns each emitted bonus list into one randomly chosen bonus, sent first to the view model's
 * flow and then to its optional callback.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

internal class BonusesViewModelGetBestRandomBonusesCollector(
    private val viewModel: BonusesViewModel
) : FlowCollector<List<UIBonusModel>> {
    override suspend fun emit(value: List<UIBonusModel>) {
        // An empty list emits nothing and skips the callback.
        val bonus = value.randomOrNull() ?: return
        viewModel._bestRandomBonus.emit(bonus)
        viewModel.onOpenOrBestRandomBonus?.invoke(
            bonus
        )
    }
}
