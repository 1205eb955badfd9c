/*
 * Declares a paged contest query that takes a nullable sportId and an isActive flag.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UIContestsModel

interface GetContestsAmpPagingUseCase {
    
    fun execute(sportId: Int?, isActive: Boolean,repeatCount: Long = 0): Flow<PagingData<UIContestsModel>>
}
