/*
 * Uses the wrapped comparator first and compares ids only on a tie. Wrapped around a publishedAt
 * comparator, two comments with equal times order by id, so 3 comes before 7.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import ru.syvevo.domain.model.comments.UICommentModel
import kotlin.Comparator

class MergeCommentsThenByIdComparator27(private val comparator: Comparator<UICommentModel>) : Comparator<UICommentModel> {
  override fun compare(o1: UICommentModel, o2: UICommentModel): Int {
    val result = comparator.compare(o1, o2)
    if(result != 0) return result

    return compareValues(o1.id, o2.id)
  }
}
