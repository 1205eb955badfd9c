/*
 * Contract for a paged news stream narrowed by a filter string; repeatCount defaults to zero.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.news.UINews

interface NewsSportUseCase {
    fun execute(filter: String, repeatCount: Long = 0L): Flow<PagingData<UINews>>
}
