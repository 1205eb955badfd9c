/*
 * Contract for turning any Throwable into a UiError for display.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError

interface ErrorHandlerUseCase {
    /**
     * Callers may omit from, which then defaults to DEFAULT, and repeatEvent, which defaults to a
     * no-op lambda.
     */
    operator fun invoke(
        throwable: Throwable,
        from: UIErrorTypeDestination = UIErrorTypeDestination.DEFAULT,
        repeatEvent: (type: ExceptionType) -> Unit = {}
    ): UiError
}
