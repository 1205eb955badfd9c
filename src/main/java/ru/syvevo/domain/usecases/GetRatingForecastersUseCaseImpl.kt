/*
 * Fetches a page of forecaster ratings for a month range and forecaster type from the rating
 * repository, then applies retryCall and runs upstream on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.repository.ForecasterRatingRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetRatingForecastersUseCaseImpl(
    private val repository: ForecasterRatingRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetRatingForecastersUseCase {
    /**
     * The month bounds are plain strings passed on without parsing, so the repository decides
     * their format, not this method.
     */
    override fun invoke(
        startOfMonth: String,
        endOfMonth: String,
        forecasterType: ForecasterType,
        page: Int,
        repeatCount: Long
    ): Flow<List<UIRatingForecastersModel>> =
        repository.getRatingForecasters(startOfMonth, endOfMonth, forecasterType, page)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
