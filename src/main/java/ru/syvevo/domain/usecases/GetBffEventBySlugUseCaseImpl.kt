/*
 * Loads one event by its slug through the events repository. The flow is wrapped in retryCall with
 * repeatCount and run on the provider's io dispatcher via flowOn.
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
class GetBffEventBySlugUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetBffEventBySlugUseCase {
    override fun invoke(slug: String, repeatCount: Long): Flow<UISingleEventModel> {
        // The slug is forwarded exactly as given, with no trimming or empty check here.
        return eventsRepository.getBffEventBySlug(slug).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
