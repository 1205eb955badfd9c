/*
 * Streams the rivalries data for a slug, as a UIEventModel, through
 * EventsRepository.getEventRivalriesAmpBySlug; unlike the other slug lookups, it takes no sport
 * id.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetEventRivalriesBySlugImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventRivalriesBySlug {

    override operator fun invoke(
        slug: String,
        repeatCount: Long
    ): Flow<UIEventModel> {
        // retryCall sits before flowOn, so both the repository flow and retryCall's handling run
        // on dispatcher.io rather than in the collector's context.
        return eventsRepository.getEventRivalriesAmpBySlug(
            slug = slug
        )
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
