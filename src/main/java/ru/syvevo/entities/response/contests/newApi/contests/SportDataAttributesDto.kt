/*
 * Holds one sport record's attributes, a subset of the keys that SportContestsResponse reads;
 * every field is nullable, and Serializable lets the nested DTO be Java-serialized.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SportDataAttributesDto(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("sportId")
    val sportId: Long?,
    @SerializedName("sport_slug")
    val sportSlug: String?,
    @SerializedName("sport_title_en")
    val sportTitleEn: String?,
    @SerializedName("sport_title")
    val sportTitle: String?,
) : Serializable
