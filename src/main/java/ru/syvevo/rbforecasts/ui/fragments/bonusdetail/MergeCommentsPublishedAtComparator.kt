/*
 * Compares comments only by publishedAt via compareValues, ascending, with a null value ranked
 * below any non-null one.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class MergeCommentsPublishedAtComparator : Comparator<UICommentModel> {
    override fun compare(first: UICommentModel, second: UICommentModel): Int {
        return compareValues(first.publishedAt, second.publishedAt)
    }
}
