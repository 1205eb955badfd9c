/*
 * Binds a JSON object keyed by digits to same-named Int fields.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

/**
 * No field takes key 8, so Gson skips it; an absent key leaves 0.
 */
data class OddsParameters (

        @SerializedName(value = "1") val `1` : Int,
        @SerializedName(value = "2") val `2` : Int,
        @SerializedName(value = "4") val `4` : Int,
        @SerializedName(value = "6") val `6` : Int,
        @SerializedName(value = "7") val `7` : Int,
        @SerializedName(value = "9") val `9` : Int,
        @SerializedName(value = "5") val `5` : Int,
        @SerializedName(value = "3") val `3` : Int
)
