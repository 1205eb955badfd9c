package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.lifecycle.viewModelScope

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.extensions.emitIfRetry

/** Подписка на ответ Rivalries: запускает combineOdds при успехе. */
internal suspend fun EventViewModel.subscribeRivalries(
    slug: String, sportId: Int?, repeatCount: Long, state: EventUIState, liveSnapshot: UIEventModel,
) {
        // A non-empty slug from the live snapshot takes precedence; the slug argument is used only
        // when it is empty.
        val slugForRequest = if (liveSnapshot.eventSlug.isNotEmpty()) liveSnapshot.eventSlug else slug
    // On success eventDate falls back to 0 when the event has none, and combineOdds receives
    // eventEeId converted to a string.
    getEventSlugBffSelectCourse(
        isFavorite = true,
        eventSlug = slugForRequest,
        sportId = sportId,
        repeatCount = repeatCount,
    ).subscribe(scope = viewModelScope, onSuccess = { singleEvent ->
                sharedUri = singleEvent.uri
                metric.logEvent(
                    "screen_view",
                    mapOf(
                        "screen_name"  to "event",
                        "screen_class" to "EventFragment",
                        "post_id"      to singleEvent.id.toString(),
                    ),
                )
                eventDate = singleEvent.eventDate ?: 0L

                combineOdds(
                    eventId = singleEvent.eventEeId.toString(),
                    singleEvent = singleEvent,
                    state = state,
                    eventSportEeId = liveSnapshot.eventSportEeid,
                )

                setApiException.emitIfRetry(repeatCount)
            }, onError = { throwable ->
                val error = errorHandlerUseCase(
                    throwable = throwable,
                    destination = UIErrorTypeDestination.FROM_EVENT_MAIN_TABS,
                    onRetry = { exceptionType ->
                        if (exceptionType == ExceptionType.SERVER_ERROR) {
                            // A retry is wired only for SERVER_ERROR; other exception types
                            // register no action. It uses the slug argument rather than
                            // slugForRequest, with repeatCount fixed at 2.
                            getEventsRivalriesBySlug(
                                eventSlug = slug,
                                state = state,
                                isFavorite = true,
                                repeatCount = 2L,
                                eventSportEeId = liveSnapshot.eventSportEeid,
                            )
                        }
                    },
                )
                setApiException.emit(error)
            })
}
