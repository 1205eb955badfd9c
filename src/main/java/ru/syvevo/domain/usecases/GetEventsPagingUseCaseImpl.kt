/*
 * Gets a paging object from EventsRepository.getEventsPaging and reads its flow property to
 * produce a Flow<PagingData<UIEventModel>>. It then applies retryCall and dispatcher.io like the
 * other event use cases.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetEventsPagingUseCaseImpl(
    private val eventsPagingRepository: EventsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetEventsPagingUseCase {
    override fun execute(
        filter: String?,
        fields: String,
        limit: Int,
        sort: String?,
        repeatCount: Long,
    ): Flow<PagingData<UIEventModel>> {
        // All four query parameters pass through untouched. Since flowOn is last, the upstream
        // collection producing PagingData runs on dispatcher.io, while the collector stays in its
        // own context.
        return eventsPagingRepository.getEventsPaging(
            filter = filter,
            fields = fields,
            limit = limit,
            sort = sort
        )
            .flow
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
