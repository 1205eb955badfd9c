/*
 * Immutable player record with paired En and Ru name fields, shirt number, position and counts of
 * goals, assists, matches and red cards; only birthDate is nullable.
 */
package ru.syvevo.domain.model.player

data class UiPlayerModel(
    val assist: Int,
    val birthDate: String?,
    val firstNameEn: String,
    val firstNameRu: String,
    val goals: Int,
    val id: Int,
    val lastNameEn: String,
    val lastNameRu: String,
    val matches: Int,
    val nameEn: String,
    val nameRu: String,
    val number: Int,
    val position: String,
    val redcards: Int,
)
