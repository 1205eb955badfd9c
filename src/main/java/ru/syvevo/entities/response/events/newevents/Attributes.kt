/*
 * Gson maps an attributes object onto this class by its key names; each field is nullable, so a
 * missing key leaves null.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("manualWidgets")
    val manualWidgets: List<ManualWidget>?,
    @SerializedName("place")
    val place: String?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
