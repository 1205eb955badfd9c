/*
 * Holds two strings, read by Gson from the "hard" and "soft" keys.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("hard")
    val hard: String,
    @SerializedName("soft")
    val soft: String
)
