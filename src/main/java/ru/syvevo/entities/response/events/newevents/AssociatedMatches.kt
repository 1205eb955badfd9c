/*
 * Gson reads an optional previous match, holding nullable Home and Away values.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class AssociatedMatches(
    @SerializedName("previous")
    val previous: Previous?
) {
    /**
     * Only id has a default, so Kotlin callers may omit it but must pass home and away.
     */
    data class Previous(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("home")
        val home: Home?,
        @SerializedName("away")
        val away: Away?
    )
}
