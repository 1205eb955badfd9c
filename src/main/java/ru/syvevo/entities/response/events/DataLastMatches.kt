/*
 * Wraps the nullable "all" array of AllData entries from a JSON object.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class DataLastMatches(
    @SerializedName("all")
    val all: List<AllData>?
)
