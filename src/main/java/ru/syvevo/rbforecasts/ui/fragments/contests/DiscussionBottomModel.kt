/*
 * Holds the comments of one discussion block, keyed by an Int id.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.comments.UICommentModel

data class DiscussionBottomModel(
    override val id: Int,
    val comments: List<UICommentModel>
) : DiffUtilModel<Int>()
