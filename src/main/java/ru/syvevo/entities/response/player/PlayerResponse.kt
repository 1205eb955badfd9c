/*
 * Holds one player's profile and totals as Gson decodes them, with each property bound to a JSON
 * key through @SerializedName.
 */
package ru.syvevo.entities.response.player

import com.google.gson.annotations.SerializedName

/**
 * firstNameRu reads the camel-case key "firstNameRu", while the other name fields read snake-case
 * keys. Assist, goals, id, birth date and both first names are nullable, and the remaining fields
 * are declared non-null.
 */
data class PlayerResponse(
    @SerializedName("assist")
    val assist: Int?,
    @SerializedName("birth_date")
    val birthDate: String?,
    @SerializedName("first_name_en")
    val firstNameEn: String?,
    @SerializedName("firstNameRu")
    val firstNameRu: String?,
    @SerializedName("goals")
    val goals: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("last_name_en")
    val lastNameEn: String,
    @SerializedName("last_name_ru")
    val lastNameRu: String,
    @SerializedName("matches")
    val matches: Int,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("number")
    val number: Int,
    @SerializedName("position")
    val position: String,
    @SerializedName("redcards")
    val redcards: Int
)
