/*
 * Immutable value holding a group's id and two name fields, all nullable.
 */
package ru.syvevo.domain.model.matches

data class UIGroup(
    val id: Int?,
    val nameEn: String?,
    val nameRu: String?
)
