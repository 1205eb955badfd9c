/*
 * Loads a single event by id and sport from EventsRepository, retried by repeatCount, on the io
 * dispatcher.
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
class GetEventByIdAmpNewUseCaseImpl(
    private val eventsRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventByIdAmpNewUseCase {

    /**
     * The non-null Flow<UIEventModel> satisfies the interface's Flow<UIEventModel?> because Flow
     * is covariant in its type.
     */
    override fun invoke(id: Int, sportId: Int, repeatCount: Long): Flow<UIEventModel> =
        eventsRepository.getEventAmpById(id, sportId).retryCall(repeatCount).flowOn(dispatcher.io)

}
