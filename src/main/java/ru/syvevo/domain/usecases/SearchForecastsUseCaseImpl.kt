/*
 * Runs a forecast search. invoke forwards the query to ForecastRepository.searchForecasts, wraps
 * the resulting flow with retryCall using repeatCount, and moves upstream work to the io
 * dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

/**
 * Each emission is a whole list of results rather than PagingData, unlike the event searches. The
 * let block only renames query to keyword.
 */
@Factory
class SearchForecastsUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SearchForecastsUseCase {
    /**
     * query goes to the repository unchanged. flowOn runs the repository flow and retryCall on
     * the io dispatcher.
     */
    override operator fun invoke(query: String, repeatCount: Long): Flow<List<UISearchForecastItemModel>> =
        query.let { keyword ->
               repository.searchForecasts(query = keyword)
                .retryCall(repeatCount)
                .flowOn(dispatcher.io)
        }
}
