/*
 * Holds home and away points read by Gson; either one stays null when its key is absent.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class BasketballScore(
    @SerializedName("home")
    val home: Int? = null,
    @SerializedName("away")
    val away: Int? = null
)
