/*
 * Wraps the JSON "data" array as a list of competition parameter entries.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompetitionDataDto(
    @SerializedName("data")
    val data: List<CompetitionsParamsDto>
): Serializable
