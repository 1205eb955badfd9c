/*
 * Loads one event by id through the events repository and passes sportId through unchanged, null
 * included. It then applies retryCall and moves upstream work to the io dispatcher.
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
class GetBffEventByIdUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetBffEventByIdUseCase {
    override fun invoke(id: Int, sportId: Int?, repeatCount: Long): Flow<UISingleEventModel> {
        // retryCall wraps only the repository flow, while flowOn covers both.
        return eventsRepository.getBffEventById(id, sportId).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
