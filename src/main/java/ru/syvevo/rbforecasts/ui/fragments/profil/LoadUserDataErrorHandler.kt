/*
 * Converts a user-data load failure into a main-tabs UiError and emits it on setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

internal suspend fun ProfileViewModel.loadUserDataErrorHandler(
    listBonuses: List<UIBookmaker>,
    e: Throwable,
) {
    // The retry action reloads user data with the same bonus list.
    val uiError =
        errorHandlerUseCase
            .invoke(
                throwable = e,
                from = UIErrorTypeDestination.FROM_MAIN_TABS,
                repeatEvent = { loadUserData(listBonuses) },
            )
    setApiException.emit(uiError)
}
