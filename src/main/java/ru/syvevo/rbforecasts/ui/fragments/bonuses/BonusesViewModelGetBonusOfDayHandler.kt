/*
 * Runs once a bookmaker arrives for the bonus of the day: it copies one logo onto the bonus's own
 * bookmaker, then publishes that bonus to the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel

internal class BonusesViewModelGetBonusOfDayHandler(
    private val bonus: UIBonusModel,
    private val viewModel: BonusesViewModel
) : suspend (UIBookmakerModel) -> Unit {
    override suspend fun invoke(bookmaker: UIBookmakerModel) {
        // Only one field changes: logoForDarkBg gets the dark logo when logoForWhiteBg is empty,
        // otherwise logoForDarkWh gets the white one.
        if (bookmaker.logoForWhiteBg.isEmpty())
            bonus.bookmaker.logoForDarkBg = bookmaker.logoForDarkBg
        else
            bonus.bookmaker.logoForDarkWh = bookmaker.logoForWhiteBg

        viewModel._openDayBonus.emit(bonus)
        viewModel.onOpenOrBestRandomBonus?.invoke(
            bonus
        )
    }
}
