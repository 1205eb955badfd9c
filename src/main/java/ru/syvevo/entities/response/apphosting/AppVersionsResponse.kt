/*
 * Gson maps a reply's "descriptions" string list and nested "version" object into this holder.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

data class AppVersionsResponse(
    @SerializedName("descriptions")
    val descriptions: List<String>,
    @SerializedName("version")
    val version: Version
)
