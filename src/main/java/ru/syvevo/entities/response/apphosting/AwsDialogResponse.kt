/*
 * Gson maps a JSON object's integer version, title and label strings, and show flag here.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

data class AwsDialogResponse(
    @SerializedName("version")
    val version: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("show")
    val show: Boolean
)
