/*
 * Orders comments by ascending publishedAt with compareValues; a null timestamp sorts first, and
 * equal timestamps return zero, leaving any tie to a wrapping comparator.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class InsertCommentPublishedAtFallbackComparator : Comparator<UICommentModel> {
    override fun compare(first: UICommentModel, second: UICommentModel): Int {
        return compareValues(first.publishedAt, second.publishedAt)
    }
}
