/*
 * Adds an id tiebreak after a supplied comparator, so two comments with the same publishedAt, for
 * example, fall back to ascending id order instead of comparing equal.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class InsertCommentThenByIdFallbackComparator(
    private val previous: Comparator<UICommentModel>,
) : Comparator<UICommentModel> {
    override fun compare(first: UICommentModel, second: UICommentModel): Int {
        val compare = previous.compare(first, second)
        if (compare != 0) {
            return compare
        }
        return compareValues(first.id, second.id)
    }
}
