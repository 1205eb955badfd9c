/*
 * Builds the event-by-slug flow from EventsRepository.getEventAmpBySlug. It passes that flow
 * through retryCall with the caller's repeatCount and moves the upstream work onto dispatcher.io.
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
class GetEventBySlugAmpNewUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventBySlugAmpNewUseCase {

    override operator fun invoke(
        slug: String,
        sportId: Int,
        repeatCount: Long
    ): Flow<UIEventModel> {
        // flowOn affects only the operators above it, so the repository flow and retryCall run on
        // dispatcher.io while the collector keeps its own context.
        return eventsRepository.getEventAmpBySlug(
            slug = slug,
            sportId = sportId
        )
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
