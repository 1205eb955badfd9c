/*
 * Holds app details that Gson reads from JSON; every property is nullable, so absent keys stay
 * null.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("version")
    val version: String?,
    @SerializedName("license")
    val license: Boolean?,
    @SerializedName("sizeMb")
    val sizeMb: String?,
    @SerializedName("compatibility")
    val compatibility: String?
)
