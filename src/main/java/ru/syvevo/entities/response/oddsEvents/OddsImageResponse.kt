/*
 * Same image shape as OddsImage, but reads type_id as a Long, not Int.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsImageResponse (
        @field:SerializedName("path"    ) val path   : String,
        @field:SerializedName("type_id" ) val typeId : Long
)
