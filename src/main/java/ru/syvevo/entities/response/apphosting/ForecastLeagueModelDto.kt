/*
 * Gson reads isPresented here, nullable for an absent key; Serializable lets instances be
 * Java-serialized.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForecastLeagueModelDto(
    @SerializedName("isPresented")
    val isPresented: Boolean?
): Serializable
