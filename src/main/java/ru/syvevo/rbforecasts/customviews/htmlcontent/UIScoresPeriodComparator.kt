/*
 * Sorts scores models by period in descending order, because the arguments to compareValues are
 * swapped.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import kotlin.comparisons.compareValues
import ru.syvevo.domain.model.h2h.UIScoresModel

class UIScoresPeriodComparator : Comparator<UIScoresModel> {
    override fun compare(o1: UIScoresModel, o2: UIScoresModel): Int = compareValues(o2.period, o1.period)
}
