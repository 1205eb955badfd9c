/*
 * Chains a tiebreaker onto another comment comparator: the previous ordering decides first, and
 * only when it reports a tie (zero) are ids compared in ascending order.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.comments.UICommentModel

class InsertCommentThenByIdComparator(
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
