/*
 * Gson model pairing an id with AttributesLogo, the layer nested inside each logo wrapper.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

data class DataLogo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attributes")
    val attributes: AttributesLogo
)
