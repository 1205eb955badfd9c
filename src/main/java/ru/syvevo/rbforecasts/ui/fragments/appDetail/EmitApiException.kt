/*
 * Pushes a UI error into the view model's setApiException flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import ru.syvevo.domain.model.errorhandler.UiError

suspend inline fun AppDetailViewModel.emitApiException(error: UiError) {
    setApiException.emit(error)
}
