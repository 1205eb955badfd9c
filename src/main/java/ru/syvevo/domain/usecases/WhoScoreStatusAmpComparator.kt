/*
 * Orders elements ascending by UIWhoScoreContestModel.date, and any other element type throws
 * ClassCastException.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.contests.UIWhoScoreContestModel

class WhoScoreStatusAmpComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as UIWhoScoreContestModel).date, (b as UIWhoScoreContestModel).date)
}
