/*
 * Orders elements ascending by UIStatisticsContestModel.date, and any other element type throws
 * ClassCastException.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.contests.UIStatisticsContestModel

class StatisticsStatusAmpComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as UIStatisticsContestModel).date, (b as UIStatisticsContestModel).date)
}
