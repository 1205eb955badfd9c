/*
 * Exposes the repository's paged locations as a Flow, wrapped with the project's retryCall helper
 * and moved to the io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.location.UILocationModel
import ru.syvevo.domain.repository.LocationPagingRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class LocationPagingUseCaseImpl(
    private val locationPagingRepository: LocationPagingRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : LocationPagingUseCase {

    /**
     * The zero default comes from the interface. flowOn sits last, so both the pager flow and the
     * retry logic run on io while collectors keep their own context.
     */
    override fun execute(repeatCount: Long): Flow<PagingData<UILocationModel>> {
        return locationPagingRepository.getLocations().flow
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
