/*
 * Lists forecasters from the rating repository for the user data read from the data store, with
 * retryCall applied and upstream work on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.repository.ForecasterRatingRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetRBForecastersUseCaseImpl(
    private val repository: ForecasterRatingRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetRBForecastersUseCase {
    /**
     * getUserData runs once, synchronously, on the caller's thread when invoke is called, outside
     * flowOn. Re-collecting or retrying the returned flow reuses that value.
     */
    override fun invoke(repeatCount: Long): Flow<List<UIForecasterModel>> =
        repository.getForecasters(dataStoreRepository.getUserData())
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
