/*
 * Returns paged contests by passing the filter and fields unchanged to ContestsRepository. The
 * pager's flow goes through retryCall and runs upstream on the IO dispatcher.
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
class GetContestsPagingUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetContestsPagingUseCase {
    override fun execute(
        filter: String,
        fields: String,
        repeatCount: Long,
    ): Flow<PagingData<UIContestsModel>> {
        // flowOn is applied after retryCall, so the paging flow and its retries run on
        // dispatcher.io.
        return repository.getContestsPaging(filter, fields).flow.retryCall(repeatCount, false).flowOn(dispatcher.io)
    }
}
