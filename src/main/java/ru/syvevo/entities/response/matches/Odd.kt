/*
 * Carries a bookmaker id and the three prices keyed 1, X and 2, all nullable and mapped by Gson.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Odd(
    @SerializedName("bk_id")
    val bkId: Long?,
    @SerializedName("odd_1")
    val odd1: Double?,
    @SerializedName("odd_2")
    val odd2: Double?,
    @SerializedName("odd_x")
    val oddX: Double?
)
