/*
 * Uses the wrapped comparator first and compares ids only on its ties: equal timestamps with ids 8
 * and 1 put 1 first.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import ru.syvevo.domain.model.comments.UICommentModel

class ProcessServerChildrenThenById<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(o1, o2).takeIf { it != 0 } ?: compareValues((o1 as UICommentModel).id, (o2 as UICommentModel).id)
    }

}
