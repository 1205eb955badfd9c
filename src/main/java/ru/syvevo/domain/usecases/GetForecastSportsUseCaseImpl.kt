/*
 * Turns the repository's forecast sports response into a map from sportId to count. The repository
 * call, the mapping and retryCall all run on the io dispatcher, because flowOn covers every
 * upstream step.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetForecastSportsUseCaseImpl(
    private val repository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetForecastSportsUseCase {
    /**
     * A null sportId or count becomes 0, a null items list gives an empty map, and a duplicate id
     * keeps the last count, so items (1,5),(null,2),(1,3) give {1=3, 0=2}.
     */
    override fun invoke(repeatCount: Long): Flow<Map<Int, Int>> =
        repository.getForecastSports().map { response ->
            response.items?.associate {
                (it.sportId ?: 0) to (it.count ?: 0)
            }.orEmpty()
        }
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)

}
