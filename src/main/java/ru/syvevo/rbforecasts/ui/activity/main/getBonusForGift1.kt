package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

private suspend fun MainViewModel.getBonusForGift(
    repeatCount: Long,
    bonus: UIBonusModel,
    model: UIBookmakerModel
) {
    // Prefer the logo for a white background, fall back to the dark one
    if (model.logoForWhiteBg.isEmpty()) {
        bonus.bookmaker.logoForDarkBg = model.logoForDarkBg
    } else {
        bonus.bookmaker.logoForDarkBg = model.logoForWhiteBg
    }
    // Saved only after logoForDarkBg is set, so the stored gift carries the chosen logo.
    saveGift(bonus)
    setApiException.emitIfRetry(repeatCount)
}
