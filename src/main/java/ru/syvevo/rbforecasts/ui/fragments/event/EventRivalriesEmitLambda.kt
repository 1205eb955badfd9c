package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

internal class EventRivalriesEmitLambda (
    private val viewModel: EventViewModel,
    private val eventUIState: EventUIState,
    private val sportId: Int?,
    private val repeatCount: Long,
) {
    suspend fun invoke(data: UISingleEventModel) {
        viewModel.sharedUri = data.uri
        viewModel.metric.logEvent(
            "screen_view",
            mapOf(
                "screen_name" to "event",
                "screen_class" to "EventFragment",
                "post_id" to data.id.toString(),
            )
        )
        viewModel.eventDate = data.eventDate ?: 0L
        viewModel.combineOdds(data.eventEeId.toString(), data, eventUIState, sportId = sportId)
        emitIfRetry(viewModel.setApiException, repeatCount)
    }

}
