/*
 * Coach of a side with a nested country; every field may be null.
 */
package ru.syvevo.domain.model.matches

data class UICoach(
    val country: UICountry?,
    val id: Int?,
    val name: String?,
    val nameEn: String?,
    val nameRu: String?
)
