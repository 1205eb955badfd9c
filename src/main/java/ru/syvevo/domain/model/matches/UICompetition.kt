/*
 * Competition a match belongs to; no field here accepts null.
 */
package ru.syvevo.domain.model.matches

data class UICompetition(
    val code: String,
    val id: Int,
    val logo: String,
    val nameEn: String,
    val nameRu: String
)
