/*
 * Loads a single event by slug as a UISingleEventModel flow from EventsRepository.getEventBySlug.
 * The flow goes through retryCall and runs on dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventBySlugUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventBySlugUseCase {

    override operator fun invoke(
        slug: String,
        sportId: Int?,
        repeatCount: Long,
    ): Flow<UISingleEventModel> {
        // A null sportId is forwarded unchanged, and retryCall gets repeatCount alone, whereas
        // GetEventUseCaseImpl also passes false.
        return eventsRepository.getEventBySlug(slug = slug, sportId = sportId)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
