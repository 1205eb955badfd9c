/*
 * Holds the possibly null logo image URL from the nested logo object.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

data class AppLogo(
    @SerializedName("url")
    val url: String?
)
