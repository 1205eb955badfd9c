/*
 * Stage value with a nullable id, nameEn and nameRu; any of these may be absent.
 */
package ru.syvevo.domain.model.matches

data class UIStage(
    val id: Int?,
    val nameEn: String?,
    val nameRu: String?
)
