/*
 * Copies a logo from the loaded bookmaker into the bonus, publishes the bonus on _openDayBonus,
 * then passes repeatCount to emitIfRetry.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

class BonusOfDayHandler(
    private val bonus: UIBonusModel,
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    /**
     * Mutates the bonus held by this handler, and the white-background logo, when present, is
     * stored in logoForDarkBg.
     */
    suspend operator fun invoke(bookmaker: UIBookmakerModel) {
        // Without a white-background logo the dark-background one is used
        if (bookmaker.logoForWhiteBg.isEmpty())
            bonus.bookmaker.logoForDarkBg = bookmaker.logoForDarkBg
        else bonus.bookmaker.logoForDarkBg = bookmaker.logoForWhiteBg
        viewModel._openDayBonus.emit(bonus)
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
