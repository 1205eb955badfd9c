/*
 * Immutable value holding a type's id, title and uri, nothing more.
 */
package ru.syvevo.domain.model.bonus

data class UIType(
    val id: Int,
    val title: String,
    val uri: String,
)
