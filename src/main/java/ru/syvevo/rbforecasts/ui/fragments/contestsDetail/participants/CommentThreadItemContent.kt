/*
 * Renders one comment thread per lazy-grid cell. The grid calls this object with a position, and
 * it picks that comment from the list. It then hands the comment to CommentThread together with
 * four remembered callback wrappers.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.syvevo.domain.model.comments.UICommentModel

internal class CommentThreadItemContent(
    private val items: List<UICommentModel>,
    private val onLikeComment: (UICommentModel) -> Unit,
    private val onDislikeComment: (UICommentModel) -> Unit,
    private val onReplyClick: (UICommentModel) -> Unit,
    private val onAuthorClick: (UICommentModel, String) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside the list throws, so the grid's item count must match this list's size.
        val item = items[index]
        // Each wrapper is keyed on its callback, so it is rebuilt only when a different lambda is
        // passed in and otherwise stays the same object across recompositions.
        val likeAction = remember(onLikeComment) { LikeCommentAction(onLikeComment) }
        val dislikeAction = remember(onDislikeComment) { DislikeCommentAction(onDislikeComment) }
        val replyAction = remember(onReplyClick) { ReplyClickAction(onReplyClick) }
        val authorClickAction = remember(onAuthorClick) { AuthorClickAction(onAuthorClick) }

        CommentThread(
            item = item,
            onLikeComment = likeAction,
            onDislikeComment = dislikeAction,
            onReplyClick = replyAction,
            onAuthorClick = authorClickAction
        )
    }
}
