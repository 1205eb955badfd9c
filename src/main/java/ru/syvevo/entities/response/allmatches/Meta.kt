/*
 * Wraps the "pagination" object, reusing the Pagination type from the events package.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.Pagination

data class Meta(
    @SerializedName("pagination")
    val pagination: Pagination?,
)
