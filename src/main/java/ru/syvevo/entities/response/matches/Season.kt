/*
 * Maps a season object: a numeric id and a nullable name.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
