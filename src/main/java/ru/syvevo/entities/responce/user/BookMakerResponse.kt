/*
 * Gson reads a bookmaker's id and its logo_for_white_bg URL, and both may be null.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

data class BookMakerResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("logo_for_white_bg")
    val logoUrl: String?
)
