/*
 * Pairs a sport record's id with its attributes; both are nullable, and it implements Serializable
 * because SportDto holds it.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SportDataDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("attributes")
    val attributes: SportDataAttributesDto?,
) : Serializable
