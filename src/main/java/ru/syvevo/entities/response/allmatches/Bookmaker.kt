/*
 * Wrapper matching the JSON "data" envelope around one bookmaker record.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class Bookmaker(
    @SerializedName("data")
    val data: BookmakerData?
)
