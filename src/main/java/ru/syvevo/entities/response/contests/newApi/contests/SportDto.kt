/*
 * Outermost wrapper for a sport response: the JSON "data" object, or null if Gson finds no value.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SportDto(
    @SerializedName("data")
    val data: SportDataDto?,
) : Serializable
