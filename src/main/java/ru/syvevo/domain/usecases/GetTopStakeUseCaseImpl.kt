/*
 * Streams the top stake model from ForecastRepository and passes repeatCount to retryCall with
 * isOnly500ServerError set to false. flowOn shifts the upstream request and its retries onto the
 * io dispatcher, and the collector receives the value in its own context.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetTopStakeUseCaseImpl(
    private val repository: ForecastRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetTopStakeUseCase {

    override fun invoke(repeatCount: Long): Flow<UITopStakeModel> =
        repository.getTopStake().retryCall(
            repeatCount = repeatCount,
            isOnly500ServerError = false,
        ).flowOn(dispatcher.io)

}
