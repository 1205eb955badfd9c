/*
 * Contract for a paged stream of locations; repeatCount defaults to zero when callers omit it.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.location.UILocationModel

interface LocationPagingUseCase {
    fun execute(repeatCount: Long = 0): Flow<PagingData<UILocationModel>>
}
