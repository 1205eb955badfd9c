/*
 * Describes hockey statistics as Gson-mapped classes built on DataStats. Gson fills the saves
 * field from the JSON key "saves" through the Saves class. Every nested class here has the same
 * shape: a nullable home and away Int read from the keys "home" and "away".
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

/**
 * Hockey match statistics; the nested classes hold home/away value pairs
 * for powerplay, saves and shooting percentages.
 */
class DataStatsHockey : DataStats(){
    /**
     * Gson sets this by reflection despite the val and the null start value. It stays null when
     * the response has no "saves" key or that key holds JSON null.
     */
    @SerializedName("saves")
    private val saves: Saves? = null

    /**
     * A missing or null home or away value gives a null property, while a fractional number such
     * as 55.5 makes Gson fail to read the Int.
     */
    data class ShootingPct (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class PowerplayPctThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPct (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesPctThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )
    /**
     * Example: {"home": 31, "away": 27} becomes Saves(home = 31, away = 27).
     */
    data class Saves (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesFirst (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesSecond (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class SavesThird (
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )
}
