/*
 * Forwards a UiError to the view model's setApiException flow through a suspending emit.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.errorhandler.UiError

internal suspend fun BonusDetailViewModel.emitApiException(e: UiError) {
    setApiException.emit(e)
}
