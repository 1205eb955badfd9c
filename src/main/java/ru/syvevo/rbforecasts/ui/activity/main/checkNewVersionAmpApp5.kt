package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.rbforecasts.extensions.getRepeatCount

private suspend fun MainViewModel.checkNewVersionAmpApp(
    e: Throwable,
    onFinished: suspend (Boolean) -> Unit
) {
    // onFinished gets false first, so callers are released before the error is handled and
    // reported.
    onFinished(false)
    // The handler's retry action repeats the version check with the next repeat count
    val error = errorHandlerUseCase.invoke(e, UIErrorTypeDestination.FROM_MAIN_TABS) { type ->
        checkNewVersionAmpApp(type.getRepeatCount(), onFinished)
    }
    setApiException.emit(error)
}
