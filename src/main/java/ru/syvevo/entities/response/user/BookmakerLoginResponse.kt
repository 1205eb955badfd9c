/*
 * Pairs a bookmaker id, read from the bookmaker_id key, with a login string.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class BookmakerLoginResponse(
    @SerializedName("bookmaker_id")
    val id: Long?,

    @SerializedName("login")
    val login: String?
)
