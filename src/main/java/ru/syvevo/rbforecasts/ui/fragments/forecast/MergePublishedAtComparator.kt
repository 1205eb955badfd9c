/*
 * Compares two items by publishedAt, ascending, treating both as UICommentModel; null dates come
 * first, and other types throw ClassCastException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import java.util.Comparator

import ru.syvevo.domain.model.comments.UICommentModel

private class MergePublishedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as UICommentModel).publishedAt, (o2 as UICommentModel).publishedAt)
    }
}
