package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

internal class EventRivalriesErrorLambda (
    private val viewModel: EventViewModel,
    private val slug: String,
    private val eventUIState: EventUIState,
    private val usingBff: Boolean,
    private val sportId: Int?,
) {
    suspend fun invoke(e: Throwable) {
        val resultDialog = viewModel.errorHandlerUseCase.invoke(
            e,
            UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
        ) { errorType ->
            if (errorType == ExceptionType.SERVER_ERROR) {
                viewModel.getEventsRivalriesBySlug(
                    slug = slug,
                    eventStatus = eventUIState,
                    usingBff = usingBff,
                    repeatCount = 2,
                    sportId = sportId
                )
            }
        }
        viewModel.setApiException.emit(resultDialog)
    }

}
