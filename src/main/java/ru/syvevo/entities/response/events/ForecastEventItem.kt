/*
 * Holds one forecast event decoded by Gson, whose camelCase JSON keys match the property names,
 * with its coupons decoded as ForecastEventCoupon odds entries.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so a missing key yields null rather than a
 * failure; ids are Long, while tournamentId stays Int.
 */
data class ForecastEventItem(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("participants")
    val participants: List<ForecastEventParticipant>? = null,
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("tournamentId")
    val tournamentId: Int? = null,
    @SerializedName("tournamentName")
    val tournamentName: String? = null,
    @SerializedName("tournamentLogo")
    val tournamentLogo: String? = null,
    @SerializedName("oddsId")
    val oddsId: Long? = null,
    @SerializedName("oddsSportId")
    val oddsSportId: Long? = null,
    @SerializedName("coupons")
    val coupons: List<ForecastEventCoupon>? = null,
    @SerializedName("isAmp")
    val isAmp: Boolean? = null,
    @SerializedName("competitionTourId")
    val competitionTourId: Long? = null,
    @SerializedName("eventUri")
    val eventUri: String? = null,
)
