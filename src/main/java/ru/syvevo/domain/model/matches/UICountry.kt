/*
 * Country a coach is tied to, with logo and both names; all nullable.
 */
package ru.syvevo.domain.model.matches

data class UICountry(
    val id: Int?,
    val logo: String?,
    val nameEn: String?,
    val nameRu: String?
)
