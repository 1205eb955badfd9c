package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetTopEventsUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetTopEventsUseCase {
    override fun invoke(
        dateTime: String,
        repeatCount: Long,
    ): Flow<List<UIEventModel>> {
        // isOnly500ServerError is false here. The request and its retries run on the io dispatcher,
        // and values are collected in the caller's context.
        return repository.getTopEvents(dateTime).retryCall(
            repeatCount = repeatCount,
            isOnly500ServerError = false,
        ).flowOn(dispatcher.io)
    }
}
