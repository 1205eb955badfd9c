/*
 * Holds a bookmaker's per-aspect scores as nullable floats, such as line, reliability and support
 * ratings.
 */
package ru.syvevo.entities.responce.bookmaker

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields use their own names as JSON keys.
 */
data class Characteristics(val rating: Float?, @SerializedName("line_pre")val linePre: Float?,
                           @SerializedName("line_live")val lineLive: Float?, val coefficients: Float?,
                           @SerializedName("user_rating") val userRating: Float?, val reliability: Float?, val finance: Float?, val support: Float?, val bonuses: Float?, val tech: Float?)
