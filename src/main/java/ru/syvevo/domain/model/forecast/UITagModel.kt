/*
 * Mutable tag data; because the fields are var, equals and hashCode change after edits.
 */
package ru.syvevo.domain.model.forecast

data class UITagModel(
    var id: Int,
    var title: String,
    var uri: String,
)
