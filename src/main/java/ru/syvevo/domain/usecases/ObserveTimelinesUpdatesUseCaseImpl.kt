/*
 * Implements ObserveTimelinesUpdatesUseCase by returning WebSocketRepository.observeTimeline with
 * flowOn(io). Each emission is a whole list of UIMatchReview rather than a single item, and
 * upstream collection runs on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.repository.WebSocketRepository

@Factory
class ObserveTimelinesUpdatesUseCaseImpl(
    private val repository: WebSocketRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ObserveTimelinesUpdatesUseCase {
    override suspend fun invoke(): Flow<List<UIMatchReview>> =
        repository.observeTimeline().flowOn(dispatcherProvider.io)
}
