/*
 * Forwards the given UiError to the view model's setApiException flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import ru.syvevo.domain.model.errorhandler.UiError

internal suspend fun ProfileViewModel.handleErrorEmit(error: UiError) {
    setApiException.emit(error)
}
