/*
 * Turns a banner-loading failure into a UiError through the view model's errorHandlerUseCase, then
 * emits that error on setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.extensions.getRepeatCount

class BannerErrorHandler(
    private val viewModel: ForecastsViewModel,
    private val isNewVersion: Boolean
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.setApiException.emit(
            viewModel.errorHandlerUseCase(
                throwable,
                repeatEvent = {
                    with(viewModel) {
                        // The repeat lambda launches getBanner in viewModelScope, so the retry is
                        // not bound to this handler's coroutine; the repeat count comes from the
                        // lambda argument.
                        viewModelScope.launch {
                            getBanner(
                                repeatCount = it.getRepeatCount(),
                                isNewVersion = isNewVersion
                            )
                        }
                    }
                }
            )
        )
    }
}
