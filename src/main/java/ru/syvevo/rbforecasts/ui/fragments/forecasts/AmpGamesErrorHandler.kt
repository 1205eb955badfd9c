/*
 * Turns a getAmpGames failure into a value through errorHandlerUseCase and emits that value on
 * setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.extensions.getRepeatCount

internal suspend fun handleAmpGamesError(viewModel: ForecastsViewModel, e: Throwable) {
    val ampGamesException = viewModel.errorHandlerUseCase.invoke(e, repeatEvent = {
        viewModel.viewModelScope.launch {
            viewModel.getAmpGames(getRepeatCount(it))
        }
    })
    viewModel.setApiException.emit(ampGamesException)
}
