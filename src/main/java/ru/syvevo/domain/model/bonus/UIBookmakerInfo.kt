/*
 * Plain holder of a bookmaker's id, title, logo, post id and URI.
 */
package ru.syvevo.domain.model.bonus

data class UIBookmakerInfo(
    val id: Int,
    val title: String,
    val logo: String,
    val bookmakerPostId: Int,
    val uri: String,
)
