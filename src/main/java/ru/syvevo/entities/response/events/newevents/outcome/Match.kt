/*
 * Untyped data: Gson fills it with maps, lists, strings, numbers or null.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

data class Match(
    @SerializedName("data")
    val data: Any?
)
