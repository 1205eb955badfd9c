/*
 * Holds one type entry from the list in BonusResponse.types.
 */
package ru.syvevo.entities.responce.bonus

/**
 * With no SerializedName annotations, Gson matches JSON keys to these exact property names.
 */
data class BonusTypeResponse(
    val id: Long,
    val title: String,
    val uri: String,
)
