/*
 * Orders elements ascending by UIEventModel.eventDate, and any element of another type throws
 * ClassCastException.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.event.UIEventModel

class RegularContestStatusComparator1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as UIEventModel).eventDate, (b as UIEventModel).eventDate)
}
