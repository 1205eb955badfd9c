/*
 * Declares paged contests chosen by a filter and a fields string, with the repeat count defaulting
 * to 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.contests.UIContestsModel

interface GetContestsPagingUseCase {
    fun execute(
        filter: String,
        fields: String,
        repeatCount: Long = 0L,
    ): Flow<PagingData<UIContestsModel>>
}
