/*
 * Groups a list of nominations under the year they belong to.
 */
package ru.syvevo.domain.model.bookmaker

data class UIAwards (
    val year: Int,
    val nominations : List<UINominations>
)
