/*
 * Describes one tab by id and label, with groups as a list of strings; all three may be null.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForecastTab(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("groups")
    val groups: List<String>? = null
) : Serializable
