package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON keys keep these values.
 */
data class LeagueTableItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("attributes")
    val attributes: LeagueTableItemAttributes? = null,
    @SerializedName("positions")
    val directPositions: List<Any>? = null
) {
    /** Позиции из attributes, а если их там нет — с верхнего уровня. */
    val positions: List<Any>?
        get() = attributes?.positions ?: directPositions
}
