/*
 * Holds a sport category's display resources and matching type ids, with helpers to look one up or
 * map its id.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R

data class SportCategory(
    val id: Int = 0,
    val icon: Int = 0,
    val name: Int = R.string.subscriptions,
    val textColor: Int = 0,
    val backColor: Int = 0,
    val eeId: List<Int> = emptyList()
)

fun List<SportCategory>.findSport(sportTypeIds: List<Int>): SportCategory? {
    /**
     * Returns the first category sharing any id with sportTypeIds, e.g. eeId [3,5] matches [5].
     */
    return this.firstOrNull { it.eeId.intersect(sportTypeIds.toSet()).isNotEmpty() }
}

fun List<SportCategory>.findSportForId(id: Int): SportCategory? {
    return this.firstOrNull { it.id == id }
}

fun SportCategory.getSportIdAmp(): Int {
    return Constants.getAmpSportId(this.id)
}

fun SportCategory.isSportAmp(): Boolean {
    return this.getSportIdAmp() != -1
}
