/*
 * Gson model of a widget tagged by the "__component" JSON key.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * Meta is untyped, so Gson fills it with generic maps, lists or primitives.
 */
data class AutomatedWidget(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("__component")
    val component: String?,
    @SerializedName("meta")
    val meta: Any?,
    @SerializedName("matchesByLeagues")
    val matchesByLeagues: MatchesByLeagues?,
)
