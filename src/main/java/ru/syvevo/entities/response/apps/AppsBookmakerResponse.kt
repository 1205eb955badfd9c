/*
 * Holds the bookmaker nested in an app entry, with separate logos for dark and white backgrounds.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

/**
 * Rating is a nullable Int here, unlike the Float rating on AppResponse.
 */
data class AppsBookmakerResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("logo_for_dark_bg") val logo: String? = null,
    @SerializedName("logo_for_white_bg") val logoWhite: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("rating") var rating: Int?,
)
