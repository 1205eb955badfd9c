/*
 * Contract for a paged stream of UIEventModel, where the caller sets filter, fields, limit and
 * sort; repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetEventsPagingUseCase {
    fun execute(
        filter: String?,
        fields: String,
        limit: Int,
        sort: String?,
        repeatCount: Long = 0,
    ): Flow<PagingData<UIEventModel>>
}
