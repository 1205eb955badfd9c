/*
 * Wraps an action count: available when above zero, counted when above one.
 */
package ru.syvevo.domain.model.lineups

data class Actions(private val count: Int = 0) {

    fun isAvailable() = count > 0

    fun isCount() = count > 1

    val countText: String
        get() = "$count"
}
