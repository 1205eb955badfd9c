/*
 * Gson-mapped outcome type, with the market_type_id key read into marketTypeId.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.annotations.SerializedName

data class OutcomesTypeItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("market_type_id") val marketTypeId: Int
)
