/*
 * Immutable value for the home side of a match: coach, goal counts, id, logo and names, all
 * nullable.
 */
package ru.syvevo.domain.model.matches

data class UIHome(
    val coach: UICoach?,
    val goals: Int?,
    val goalsFirst: Int?,
    val id: Int?,
    val logo: String?,
    val nameEn: String?,
    val nameRu: String?
)
