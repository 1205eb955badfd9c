/*
 * Sorts comments by publishedAt, earliest first, with nulls first; non-UICommentModel arguments
 * throw ClassCastException.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import ru.syvevo.domain.model.comments.UICommentModel

class InsertCommentIntoList12PublishedAt<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as UICommentModel).publishedAt, (o2 as UICommentModel).publishedAt)
    }

}
