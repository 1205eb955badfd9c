/*
 * Gson data classes for a league object in a JSON response, with nested country, ground type and
 * organization records. Each property reads the JSON key named in its SerializedName annotation,
 * so renaming a Kotlin property does not change the key it maps to.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class League(
    @SerializedName("leagueId")
    val leagueId: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("isPinned")
    val isPinned: Boolean,
    @SerializedName("organization")
    val organization: Organization,
    @SerializedName("ground_type")
    val groundType: GroundType
) {
    /**
     * Country is the only nested record with nullable text fields, and the league's country
     * reference is nullable as well.
     */
    data class Country(
        @SerializedName("name_ru")
        val nameRu: String?,
        @SerializedName("name_en")
        val nameEn: String?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("code")
        val code: String?
    )

    data class GroundType(
        @SerializedName("name_ru")
        val nameRu: String,
        @SerializedName("name_en")
        val nameEn: String,
        @SerializedName("id")
        val id: Int
    )

    /**
     * Unlike Country, every field here is declared non-null.
     */
    data class Organization(
        @SerializedName("name_ru")
        val nameRu: String,
        @SerializedName("name_en")
        val nameEn: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("code")
        val code: String
    )
}
