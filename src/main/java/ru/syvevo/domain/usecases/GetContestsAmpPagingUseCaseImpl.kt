/*
 * Builds paged contest data by reading the flow of PagingData from the object that
 * getContestsAmpPaging returns. That flow then goes through retryCall with repeatCount and false,
 * and its upstream runs on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetContestsAmpPagingUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) :GetContestsAmpPagingUseCase{

    /**
     * sportId may be null and is forwarded unchanged, as is isActive.
     */
    override fun execute(sportId: Int?, isActive: Boolean, repeatCount: Long): Flow<PagingData<UIContestsModel>> {
       return repository.getContestsAmpPaging(
            sportId,
            isActive
        ).flow
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
