/*
 * Exposes paged forecasts by reading the flow property of whatever getForecastsPagingNew returns.
 * flowOn moves that upstream work onto the io dispatcher, and no retry wrapper is applied here.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.repository.ForecastRepository

@Factory
class GetForecastsPagingUseCaseImpl(
    private val forecastPagingRepository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetForecastsPagingUseCase {
    /**
     * filters and addThirdItemForViewType pass to the repository unchanged, and each call asks the
     * repository again.
     */
    override fun getForecasts(filters: Map<String, String>, addThirdItemForViewType: Boolean): Flow<PagingData<UIForecastModel>> =
        forecastPagingRepository.getForecastsPagingNew(filters, addThirdItemForViewType).flow
            .flowOn(dispatcher.io)
}
