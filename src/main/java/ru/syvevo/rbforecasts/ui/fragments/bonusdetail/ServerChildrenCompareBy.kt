/*
 * Ascending comparison of publishedAt; ties return 0, which leaves ServerChildrenThenBy to order
 * those comments by id.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlin.comparisons.compareValues
import ru.syvevo.domain.model.comments.UICommentModel

// Orders comments by publication time.
class ServerChildrenCompareBy : Comparator<UICommentModel> {
  public override fun compare(a: UICommentModel, b: UICommentModel): Int {
    val publishedA: Long = a.publishedAt
    val publishedB: Long = b.publishedAt
    // Example: 100 versus 200 yields a negative result, so a sorts first.
    return compareValues(publishedA, publishedB)
  }
}
