/*
 * Holds a bookmaker's per-category scores as nullable floats, parsed by Gson from the
 * characteristics object of a review.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

data class Characteristics(
    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("line_pre")
    val linePre: Float?,

    @SerializedName("line_live")
    val lineLive: Float?,

    val coefficients: Float?,

    @SerializedName("user_rating")
    val userRating: Float?,

    @SerializedName("reliability")
    val reliability: Float?,

    @SerializedName("finance")
    val finance: Float?,

    @SerializedName("support")
    val support: Float?,

    @SerializedName("bonuses")
    val bonuses: Float?,

    @SerializedName("tech")
    val tech: Float?
)
