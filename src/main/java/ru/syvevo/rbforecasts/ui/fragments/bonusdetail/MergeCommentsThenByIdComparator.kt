/*
 * Wraps a previous comparator and breaks its ties by ascending id, so comments posted at the same
 * time still get a fixed order rather than comparing equal.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class MergeCommentsThenByIdComparator(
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
