/*
 * Contract for a paged event search. filter and sportId accept null, and repeatCount defaults to
 * 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface SearchEventBySportIdPagingUseCase {
    fun execute(
        filter: String?,
        repeatCount: Long = 0,
        sportId: Int?,
    ): Flow<PagingData<UIEventModel>>
}
