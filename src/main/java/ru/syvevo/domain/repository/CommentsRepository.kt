/*
 * Declares comment operations: reads by page number, a Pager-based read, voting, and posting.
 * Reads return Flows or a Pager. Votes suspend and return a likes model directly.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.model.comments.UILikesModel

interface CommentsRepository {
    /**
     * Loads the one page that the caller names, unlike the Pager in getCommentsPaging.
     */
    fun getCommentsPagingManual(postId: Long, page: Int): Flow<UICommentPagingModel>

    suspend fun vote(id: Long, type: String): UILikesModel

    suspend fun unVote(id: Long): UILikesModel

    /**
     * parentId is nullable, so a comment can be sent with no parent; objectId is required.
     */
    fun sendComment(
        parentId: Int?,
        objectId: Int,
        comment: String
    ): Flow<UICommentModel>

    fun getComments(postId: Long): Flow<List<UICommentModel>>

    fun getCommentsForDiscussion(
        postId: Long,
        page: Int,
        limit: Int
    ): Flow<UICommentPagingModel>

    /**
     * The comments matching filters (e.g. "post:7"), page by page.
     */
    fun getCommentsPaging(filters: String): Pager<Int, UICommentModel>
}
