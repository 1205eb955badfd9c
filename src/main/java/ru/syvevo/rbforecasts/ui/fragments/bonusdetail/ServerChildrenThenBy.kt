package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlin.comparisons.compareValues
import ru.syvevo.domain.model.comments.UICommentModel

// Uses the given comparator first and falls back to the comment id on ties.
class ServerChildrenThenBy : Comparator<UICommentModel> {
  private final val comparator: Comparator<UICommentModel>
  public override fun compare(a: UICommentModel, b: UICommentModel): Int {
    val previousCompare: Int = comparator.compare(a, b)
    // Ties fall back to id, so comments with equal times get a fixed order; zero only when ids
    // match too.
    return if (previousCompare != 0) previousCompare else compareValues(a.id, b.id)
  }

  public constructor(comparator: Comparator<UICommentModel>) {
    this.comparator = comparator
  }
}
