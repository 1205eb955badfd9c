/*
 * Gson builds one match entry from a JSON object that holds an id and nested attributes.
 */
package ru.syvevo.entities.response.events.newevents.new_events_top

import com.google.gson.annotations.SerializedName

data class DataMatch(

    @SerializedName("attributes") val attributes: AttributesMatch,
    @SerializedName("id") val id: Int

)
