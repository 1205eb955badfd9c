/*
 * Gson fills this from JSON holding a coach, goals and goals_first counts, an id, a logo string
 * and English and Russian names.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys that are absent from the JSON.
 */
data class Home(

    @SerializedName("coach")
    val coach: Coach?,

    @SerializedName("goals")
    val goals: Int?,

    @SerializedName("goals_first")
    val goalsFirst: Int?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("name_en")
    val nameEn: String?,

    @SerializedName("name_ru")
    val nameRu: String?

)
