/*
 * Carries one forecast decoded from JSON by Gson, with the user's odds as a Double and the publish
 * time as a Long.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java object serialization. Every field is
 * nullable and defaults to null, so absent keys stay null.
 */
data class ForecastByIdItemDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("bet") val bet: String? = null,
    @SerializedName("bet_description") val betDescription: String? = null,
    @SerializedName("odds_user") val oddsUser: Double? = null,
    @SerializedName("rationale") val rationale: String? = null,
    @SerializedName("published_at") val publishedAt: Long? = null,
) : Serializable
