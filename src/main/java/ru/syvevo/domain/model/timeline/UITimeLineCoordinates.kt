/*
 * Pair of integer coordinates x and y, either of which may be null.
 */
package ru.syvevo.domain.model.timeline

data class UITimeLineCoordinates(
    val x: Int?,
    val y: Int?
)
