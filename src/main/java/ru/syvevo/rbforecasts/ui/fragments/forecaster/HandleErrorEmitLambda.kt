/*
 * Publishes the UiError captured at construction on the view model's error stream each time it
 * runs.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.CoroutineScope
import ru.syvevo.domain.model.errorhandler.UiError

internal class HandleErrorEmitLambda(private val model: ForecasterViewModel, private val error: UiError) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        model.setApiException.emit(error)
    }
}
