/*
 * Gson-parsed summary item whose JSON keys are numeric strings, each read into an optional
 * integer.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

/**
 * Backticks allow numeric property names; only keys 33 and 36–47 are read, others are skipped, and
 * absent ones stay null.
 */
data class SummaryItemResponse(
    @SerializedName("33") val `33`: Int?,
    @SerializedName("36") val `36`: Int?,
    @SerializedName("37") val `37`: Int?,
    @SerializedName("38") val `38`: Int?,
    @SerializedName("39") val `39`: Int?,
    @SerializedName("40") val `40`: Int?,
    @SerializedName("41") val `41`: Int?,
    @SerializedName("42") val `42`: Int?,
    @SerializedName("43") val `43`: Int?,
    @SerializedName("44") val `44`: Int?,
    @SerializedName("45") val `45`: Int?,
    @SerializedName("46") val `46`: Int?,
    @SerializedName("47") val `47`: Int?,
)
