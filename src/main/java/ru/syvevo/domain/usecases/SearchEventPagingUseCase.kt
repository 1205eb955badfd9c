/*
 * Contract for a paged event search narrowed by sport, text filter and UIStatus. Each of these may
 * be null, and repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus

interface SearchEventPagingUseCase {
    fun execute(
        sportId: Int?,
        filter: String?,
        filterStatus: UIStatus?,
        repeatCount: Long = 0,
    ): Flow<PagingData<UIEventModel>>
}
