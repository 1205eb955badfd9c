/*
 * Turns a reply click on a comment model into a call that carries only that comment's id.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import ru.syvevo.domain.model.comments.UICommentModel

internal class ParticipantReplyClick (
    private val onReplyClick: (Int) -> Unit
) : (UICommentModel) -> Unit {
    override fun invoke(model: UICommentModel) {
        onReplyClick(model.id)
    }
}
