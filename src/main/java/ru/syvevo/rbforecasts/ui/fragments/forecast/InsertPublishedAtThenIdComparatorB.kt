/*
 * Wraps a primary comparator and breaks its ties by ascending id after casting to UICommentModel,
 * null ids first; for example, equal publishedAt with ids 9 and 2 gives positive.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import java.util.Comparator

import ru.syvevo.domain.model.comments.UICommentModel

private class InsertPublishedAtThenIdComparatorB<T>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val primRes = primary.compare(o1, o2)
        return if (primRes != 0) primRes else compareValues((o1 as UICommentModel).id, (o2 as UICommentModel).id)
    }
}
