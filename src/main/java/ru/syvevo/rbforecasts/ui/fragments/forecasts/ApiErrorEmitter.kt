/*
 * Emits the UiError given at construction on the view model's setApiException whenever this
 * emitter is invoked.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.CoroutineScope
import ru.syvevo.domain.model.errorhandler.UiError

class ApiErrorEmitter(
    private val viewModel: ForecastsViewModel,
    private val uiError: UiError
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.setApiException.emit(uiError)
    }
}
