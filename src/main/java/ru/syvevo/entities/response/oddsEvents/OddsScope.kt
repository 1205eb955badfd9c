/*
 * Describes a scope with name, type id and optional country; start_date and end_date stay raw
 * strings, so any date parsing happens wherever they are read.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsScope (
        @field:SerializedName(value = "id") val id : Int,
        @field:SerializedName(value = "name") val name : String,
        @field:SerializedName(value = "start_date") val startDate : String,
        @field:SerializedName(value = "end_date") val endDate : String,
        @field:SerializedName(value = "type_id") val typeId : Int,
        @field:SerializedName(value = "country") val country : OddsCountry?)
