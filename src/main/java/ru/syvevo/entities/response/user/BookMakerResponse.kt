/*
 * Reads a bookmaker's id, and the JSON logo_for_white_bg value into logoUrl.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class BookMakerResponse(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("logo_for_white_bg")
    val logoUrl: String?
)
