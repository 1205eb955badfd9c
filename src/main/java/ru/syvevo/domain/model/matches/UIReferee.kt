/*
 * Plain value holder for a referee's id, with required nameEn and nameRu strings.
 */
package ru.syvevo.domain.model.matches

data class UIReferee(
    val id: Int,
    val nameEn: String,
    val nameRu: String
)
