/*
 * Orders comments by publishedAt, ascending, through compareValues; if publishedAt can be null,
 * null sorts first.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import ru.syvevo.domain.model.comments.UICommentModel
import kotlin.Comparator

class InsertCommentPublishedAtComparator13 : Comparator<UICommentModel> {
  override fun compare(o1: UICommentModel, o2: UICommentModel): Int =
    compareValues(o1.publishedAt, o2.publishedAt)
}
