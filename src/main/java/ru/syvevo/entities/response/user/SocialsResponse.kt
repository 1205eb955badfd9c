/*
 * Maps four social network JSON keys to nullable strings through Gson SerializedName annotations.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class SocialsResponse(
    @SerializedName("vkontakte") val vkontakte: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("twitter") val twitter: String?,
    @SerializedName("instagram") val instagram: String?
)
