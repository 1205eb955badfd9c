package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

/** Преобразует ошибку в UiError и передаёт её в [setApiException]. */
internal suspend fun EventViewModel.handleEventsBySlugError(
    throwable: Throwable,
) {
    // With an empty onRetry, choosing retry on this error starts no new request.
    val error = errorHandlerUseCase(
        throwable = throwable,
        destination = UIErrorTypeDestination.FROM_EVENT_MAIN_TABS,
        onRetry = {},
    )

    setApiException.emit(error)
}
