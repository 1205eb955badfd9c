/*
 * Declares paged comments for a post id. By default it asks for approved comments with a repeat
 * count of 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.comments.UICommentModel

interface GetCommentsPagingUseCase {
    fun execute(
        id: Long,
        isApproved: Boolean =  true ,
        repeatCount: Long = 0L
    ): Flow<PagingData<UICommentModel>>
}
