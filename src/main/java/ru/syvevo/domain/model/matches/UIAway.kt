/*
 * Away side of a match with its coach and goal counts; every field may be null.
 */
package ru.syvevo.domain.model.matches

data class UIAway(
    val coach: UICoach?,
    val goals: Int?,
    val goalsFirst: Int?,
    val id: Int?,
    val logo: String?,
    val nameEn: String?,
    val nameRu: String?
)
