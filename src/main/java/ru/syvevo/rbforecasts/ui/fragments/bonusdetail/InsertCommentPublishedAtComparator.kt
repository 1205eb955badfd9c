/*
 * Orders comments by ascending publishedAt using compareValues, which ranks a null value, if the
 * type allows one, before any non-null one.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class InsertCommentPublishedAtComparator : Comparator<UICommentModel> {
    override fun compare(first: UICommentModel, second: UICommentModel): Int {
        return compareValues(first.publishedAt, second.publishedAt)
    }
}
