/*
 * Sorts items latest first by PairMatch beginAt by swapping the compareValues arguments; any item
 * that is not a PairMatch fails the cast.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import ru.syvevo.domain.model.contests.PairMatch

class BeginAtDescendingComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as PairMatch).beginAt, (first as PairMatch).beginAt)
    }
}
